package app.ui.listeners;

import android.animation.ValueAnimator;
import android.os.Handler;

import app.model2.BatteryModel;

import java.util.List;

public final class ScanResultObserver3<T> implements p.s.e0 {
    public final MainDataObserver owner;
    public final BatteryModel summary;



    public ScanResultObserver3(MainDataObserver owner, BatteryModel summary) {
        this.owner = owner;
        this.summary = summary;
    }

    @Override
    public void a(Object value) {
        List logs = (List) value;
        List percentages = t.y.c.m(summary.percentage, new String[0], false, 0, 6);
        List voltages = t.y.c.m(summary.voltage, new String[0], false, 0, 6);
        ValueAnimator animation = new ValueAnimator();
        animation.setObjectValues(0, logs.size());
        animation.addUpdateListener(new CountAnimationListener(this));
        animation.setDuration(3000L);
        animation.start();
        if (percentages.size() > 0) {
            ValueAnimator animationPercentage = new ValueAnimator();
            animationPercentage.setObjectValues(0, Integer.parseInt((String) percentages.get(0)));
            animationPercentage.addUpdateListener(new PercentAnimationListener(this));
            animationPercentage.setDuration(3000L);
            animationPercentage.start();
        }
        if (voltages.size() > 1) {
            ValueAnimator animationVolt = new ValueAnimator();
            animationVolt.setObjectValues(0, Integer.parseInt((String) voltages.get(0)));
            animationVolt.addUpdateListener(new SizeAnimationListener(this));
            animationVolt.setDuration(3000L);
            animationVolt.start();
        }
        new Handler(owner.activity.getMainLooper()).postDelayed(new DelayedUiUpdateTask(this,logs), 3000);
    }
}

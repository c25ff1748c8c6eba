/*
 * Reacts to a new list of apps by starting three three-second animations of the battery summary:
 * the app count, the percentage and the voltage. After the same three seconds it posts a follow-up
 * task that gets the list. Each update listener is handed this observer. The percentage and
 * voltage animations depend on how the summary strings split.
 */
package app.ui.listeners;

import android.animation.ValueAnimator;
import android.os.Handler;

import androidx.lifecycle.Observer;

import app.model2.BatteryModel;

import java.util.List;

import kotlin.text.StringsKt;

public final class BatteryAppsObserver<T> implements Observer {
    public final MainDataObserver owner;
    public final BatteryModel summary;



    public BatteryAppsObserver(MainDataObserver owner, BatteryModel summary) {
        this.owner = owner;
        this.summary = summary;
    }

    @Override
    public void onChanged(Object value) {
        List apps = (List) value;
        // Example: "85%" splits into "85" and "", and the first part drives a 0 to 85 animation. A
        // first part that is not a whole number makes parseInt throw out of onChanged.
        List percentages = StringsKt.split(summary.percentage, new String[]{"%"}, false, 0);
        List voltages = StringsKt.split(summary.voltage, new String[]{" "}, false, 0);
        ValueAnimator animation = new ValueAnimator();
        animation.setObjectValues(0, apps.size());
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
        // This needs at least one space: "4200 mV" splits into "4200" and "mV" and animates from 0
        // to 4200.0. A voltage with no space gives one part and is not animated.
        if (voltages.size() > 1) {
            ValueAnimator animationVolt = new ValueAnimator();
            animationVolt.setObjectValues(0f, Float.parseFloat((String) voltages.get(0)));
            animationVolt.addUpdateListener(new SizeAnimationListener(this));
            animationVolt.setDuration(3000L);
            animationVolt.start();
        }
        // The 3000 ms delay equals the animations' duration, so the task runs as they finish, on
        // the main looper of owner.activity.
        new Handler(owner.activity.getMainLooper()).postDelayed(new DelayedUiUpdateTask(this, apps), 3000);
    }
}

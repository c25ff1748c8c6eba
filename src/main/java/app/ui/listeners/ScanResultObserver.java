package app.ui.listeners;

import android.animation.ValueAnimator;
import android.os.Handler;

import com.alvatra.cleaner.phone.cleaner.speed.booster.Activities.MainActivity;

import java.util.ArrayList;

public final class ScanResultObserver<T> implements p.s.e0 {
    public final MainActivity activity;

    public ScanResultObserver(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void a(Object obj) {
        ArrayList arrayList = (ArrayList) obj;
        if (arrayList.size() > 0) {
            int size = arrayList.size() + 2;
            t.v.c range = new t.v.c(arrayList.size(), size);
            int target = r.c.z.a.f0(range, t.u.c.o);
            ValueAnimator valueAnimator = new ValueAnimator();
            valueAnimator.setObjectValues(new Object[]{Integer.valueOf(0), Integer.valueOf(target)});
            valueAnimator.addUpdateListener(new PercentUpdateListener(this));
            valueAnimator.setDuration(3000);
            valueAnimator.start();
            ValueAnimator valueAnimator2 = new ValueAnimator();
            valueAnimator2.setObjectValues(new Object[]{Integer.valueOf(0), Integer.valueOf(arrayList.size())});
            valueAnimator2.addUpdateListener(new ValueUpdateListener(this));
            valueAnimator2.setDuration(3000);
            valueAnimator2.start();
            valueAnimator2 = new ValueAnimator();
            valueAnimator2.setObjectValues(new Object[]{Integer.valueOf(0), Integer.valueOf(target)});
            valueAnimator2.addUpdateListener(new ProductUpdateListener(this, arrayList));
            valueAnimator2.setDuration(3000);
            valueAnimator2.start();
            new Handler(this.activity.getMainLooper()).postDelayed(new DelayedUpdateRunnable(this, arrayList, target), 3000);
        }
    }
}

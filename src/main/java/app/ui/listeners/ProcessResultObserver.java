package app.ui.listeners;

import android.animation.ValueAnimator;
import android.os.Handler;

import androidx.lifecycle.Observer;

import com.alvatra.cleaner.phone.cleaner.speed.booster.Activities.MainActivity;

import java.util.ArrayList;

import kotlin.random.Random;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;

public final class ProcessResultObserver<T> implements Observer {
    public final MainActivity activity;

    public ProcessResultObserver(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void onChanged(Object obj) {
        ArrayList arrayList = (ArrayList) obj;
        if (arrayList.size() > 0) {
            int size = arrayList.size() + 2;
            IntRange range = new IntRange(arrayList.size(), size);
            int target = RangesKt.random(range, Random.Default);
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

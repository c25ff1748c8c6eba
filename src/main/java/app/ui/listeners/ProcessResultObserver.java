/*
 * Animates the CPU-cooler card on the home screen when a process list arrives. For a non-empty
 * list it picks a random target between the list size and that size plus two. Three animators then
 * run from 0 for three seconds each: two up to the target and one up to the process count, each
 * feeding its own update listener. A runnable, posted for when they end, gets the list and the
 * target. An empty list changes nothing on the card.
 */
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
        ArrayList processes = (ArrayList) obj;
        if (processes.size() > 0) {
            int size = processes.size() + 2;
            // IntRange includes both ends, so 5 processes give a target of 5, 6 or 7.
            IntRange range = new IntRange(processes.size(), size);
            int target = RangesKt.random(range, Random.Default);
            ValueAnimator valueAnimator = new ValueAnimator();
            valueAnimator.setObjectValues(new Object[]{Integer.valueOf(0), Integer.valueOf(target)});
            valueAnimator.addUpdateListener(new PercentUpdateListener(this));
            valueAnimator.setDuration(3000);
            valueAnimator.start();
            ValueAnimator valueAnimator2 = new ValueAnimator();
            valueAnimator2.setObjectValues(new Object[]{Integer.valueOf(0), Integer.valueOf(processes.size())});
            valueAnimator2.addUpdateListener(new ValueUpdateListener(this));
            valueAnimator2.setDuration(3000);
            valueAnimator2.start();
            valueAnimator2 = new ValueAnimator();
            valueAnimator2.setObjectValues(new Object[]{Integer.valueOf(0), Integer.valueOf(target)});
            valueAnimator2.addUpdateListener(new ProductUpdateListener(this, processes));
            valueAnimator2.setDuration(3000);
            valueAnimator2.start();
            // Posted on the main looper after the same 3000 ms the animators run, so it fires as
            // the count-ups finish.
            new Handler(this.activity.getMainLooper()).postDelayed(new DelayedUpdateRunnable(this, processes, target), 3000);
        }
    }
}

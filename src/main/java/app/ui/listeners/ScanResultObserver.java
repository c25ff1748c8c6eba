/*
 * LiveData observer on MainActivity that turns a cache scan result into three 4-second counting
 * animations and a delayed follow-up. The system, temporary and apps cache strings are each split
 * on spaces, and the first token is parsed as a number. An animator running from 0 to 30 then
 * passes that number, a fresh counter and the tokens to that category's updater. A parse failure
 * switches to the category's fallback updater with size 0. Three seconds after the result arrives,
 * ScanResultRunnable receives the same result on the main looper.
 */
package app.ui.listeners;

import android.animation.ValueAnimator;
import android.os.Handler;
import android.util.Log;

import androidx.lifecycle.Observer;

import app.model2.CacheSizes;

import com.alvatra.cleaner.phone.cleaner.speed.booster.Activities.MainActivity;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.text.StringsKt;

public final class ScanResultObserver<T> implements Observer {

    public final MainActivity activity;

    @Override
    public void onChanged(Object obj) {
        // The value must be a CacheSizes, and all three string fields must be non-null, since each
        // checkNotNull throws before any animation starts.
        CacheSizes scanResult = (CacheSizes) obj;

        Intrinsics.checkNotNull(scanResult.systemCache);
        // Splitting with limit 0 keeps every token, e.g. "12.5 MB" gives ["12.5", "MB"], so the
        // number is token 0 and the unit is token 1.
        List systemCacheList = StringsKt.split(scanResult.systemCache, new String[]{" "}, false, 0);
        Intrinsics.checkNotNull(scanResult.tempCache);
        List tempCacheList = StringsKt.split(scanResult.tempCache, new String[]{" "}, false, 0);
        Intrinsics.checkNotNull(scanResult.appsCache);
        List appsCacheList = StringsKt.split(scanResult.appsCache, new String[]{" "}, false, 0);

        // A category needs at least two tokens; a string without a space, such as "0", gives one
        // token and starts no animation for that category.
        if (systemCacheList.size() > 1) {
            try {
                // Ref.DoubleRef is a mutable box starting at 0.0 that the updater holds across
                // frames; every category and branch creates its own.
                Ref.DoubleRef counter = new Ref.DoubleRef();
                counter.element = 0.0;
                // Double.parseDouble rejects localized forms such as "12,5" with
                // NumberFormatException, which selects the fallback branch.
                double systemSize = Double.parseDouble((String) systemCacheList.get(0));
                Log.d("testDouble", String.valueOf(systemSize));
                ValueAnimator animator = new ValueAnimator();
                // Every branch uses the same 0 to 30 range over 4000 ms, so the three categories
                // animate in step whether or not their number parsed.
                animator.setObjectValues(0, 30);
                animator.addUpdateListener(new TitleCounterUpdater(this, counter, systemSize, systemCacheList));
                animator.setDuration(4000);
                animator.start();
            } catch (NumberFormatException e) {
                // On a parse failure, size 0.0 and the category's fallback updater replace the
                // parsed value, while the tokens are still passed on. The stack trace is printed
                // after the animator starts.
                Ref.DoubleRef counter = new Ref.DoubleRef();
                counter.element = 0.0;
                double fallbackSize = 0.0;
                Log.d("testDouble", String.valueOf(fallbackSize));
                ValueAnimator animator = new ValueAnimator();
                animator.setObjectValues(0, 30);
                animator.addUpdateListener(new TitleCounterFallbackUpdater(this, counter, fallbackSize, systemCacheList));
                animator.setDuration(4000);
                animator.start();
                e.printStackTrace();
            } catch (Exception e) {
                // Any other exception in this block is handled the same way as a parse failure.
                Ref.DoubleRef counter = new Ref.DoubleRef();
                counter.element = 0.0;
                double fallbackSize = 0.0;
                Log.d("testDouble", String.valueOf(fallbackSize));
                ValueAnimator animator = new ValueAnimator();
                animator.setObjectValues(0, 30);
                animator.addUpdateListener(new TitleCounterFallbackUpdater(this, counter, fallbackSize, systemCacheList));
                animator.setDuration(4000);
                animator.start();
                e.printStackTrace();
            }
        }

        // The temporary cache goes through the same steps with ValueCounterUpdater and its
        // fallback.
        if (tempCacheList.size() > 1) {
            try {
                Ref.DoubleRef counter = new Ref.DoubleRef();
                counter.element = 0.0;
                double tempSize = Double.parseDouble((String) tempCacheList.get(0));
                Log.d("testDouble", String.valueOf(tempSize));
                ValueAnimator animator = new ValueAnimator();
                animator.setObjectValues(0, 30);
                animator.addUpdateListener(new ValueCounterUpdater(this, counter, tempSize, tempCacheList));
                animator.setDuration(4000);
                animator.start();
            } catch (NumberFormatException e) {
                Ref.DoubleRef counter = new Ref.DoubleRef();
                counter.element = 0.0;
                double fallbackSize = 0.0;
                Log.d("testDouble", String.valueOf(fallbackSize));
                ValueAnimator animator = new ValueAnimator();
                animator.setObjectValues(0, 30);
                animator.addUpdateListener(new ValueCounterFallbackUpdater(this, counter, fallbackSize, tempCacheList));
                animator.setDuration(4000);
                animator.start();
                e.printStackTrace();
            } catch (Exception e) {
                Ref.DoubleRef counter = new Ref.DoubleRef();
                counter.element = 0.0;
                double fallbackSize = 0.0;
                Log.d("testDouble", String.valueOf(fallbackSize));
                ValueAnimator animator = new ValueAnimator();
                animator.setObjectValues(0, 30);
                animator.addUpdateListener(new ValueCounterFallbackUpdater(this, counter, fallbackSize, tempCacheList));
                animator.setDuration(4000);
                animator.start();
                e.printStackTrace();
            }
        }

        // The apps cache goes through the same steps with SubtitleCounterUpdater and its fallback.
        if (appsCacheList.size() > 1) {
            try {
                Ref.DoubleRef counter = new Ref.DoubleRef();
                counter.element = 0.0;
                double appsSize = Double.parseDouble((String) appsCacheList.get(0));
                Log.d("testDouble", String.valueOf(appsSize));
                ValueAnimator animator = new ValueAnimator();
                animator.setObjectValues(0, 30);
                animator.addUpdateListener(new SubtitleCounterUpdater(this, counter, appsSize, appsCacheList));
                animator.setDuration(4000);
                animator.start();
            } catch (NumberFormatException e) {
                Ref.DoubleRef counter = new Ref.DoubleRef();
                counter.element = 0.0;
                double fallbackSize = 0.0;
                Log.d("testDouble", String.valueOf(fallbackSize));
                ValueAnimator animator = new ValueAnimator();
                animator.setObjectValues(0, 30);
                animator.addUpdateListener(new SubtitleCounterFallbackUpdater(this, counter, fallbackSize, appsCacheList));
                animator.setDuration(4000);
                animator.start();
                e.printStackTrace();
            } catch (Exception e) {
                Ref.DoubleRef counter = new Ref.DoubleRef();
                counter.element = 0.0;
                double fallbackSize = 0.0;
                Log.d("testDouble", String.valueOf(fallbackSize));
                ValueAnimator animator = new ValueAnimator();
                animator.setObjectValues(0, 30);
                animator.addUpdateListener(new SubtitleCounterFallbackUpdater(this, counter, fallbackSize, appsCacheList));
                animator.setDuration(4000);
                animator.start();
                e.printStackTrace();
            }
        }

        // The handler is bound to the activity's main looper, so the runnable runs on the UI
        // thread whichever thread delivered the result.
        Handler handler = new Handler(this.activity.getMainLooper());
        // 3000 ms is shorter than the 4000 ms animations, so ScanResultRunnable runs while the
        // counters are still moving, about three quarters of the way through.
        handler.postDelayed(new ScanResultRunnable(this, scanResult), 3000L);
    }

    public ScanResultObserver(MainActivity mainActivity) {
        super();
        this.activity = mainActivity;
    }
}

/*
 * Hosts the battery-optimize screen. onCreateView binds three views, requests the interstitial
 * shown later, logs an analytics event and launches OptimizeBatteryCoroutine. After that, the work
 * runs through shared public fields: the coroutine sets totalApps; AppOptimizeRunnable updates
 * stoppedCount, the labels and optimizationDone; and AnimationEndListener, attached by
 * playOptimizeAnimation, keeps replaying the animation until optimizationDone is true. All of
 * these touch the binding, so they need onCreateView to have completed first.
 */
package app.battery.optimize;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.text.SimpleDateFormat;
import java.util.Date;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import ads.interstitial.AdConfig;
import ads.interstitial.InterstitialAdManager;
import app.binding.OptimizeBatteryBinding;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlin.jvm.internal.Intrinsics;

public final class OptimizeBatteryFragment extends Fragment {

    /**
     * Returns the field as is, so the result is null until onCreateView assigns it.
     */
    public OptimizeBatteryBinding getBinding() {
        return binding;
    }

    /**
     * Set by the last AppOptimizeRunnable step, or by ScanAppsCoroutine on an empty list;
     * AnimationEndListener navigates away only once it is true.
     */
    public boolean optimizationDone;
    public OptimizeBatteryBinding binding;
    // job combined with the main dispatcher
    public final CoroutineScope scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getMain());
    /**
     * Size of the shared app list, set in OptimizeBatteryCoroutine; the runnables cap and print
     * stoppedCount against it.
     */
    public int totalApps;
    public FragmentActivity activity;
    /**
     * Counts apps switched to power saver; it starts at 0 and is bumped after each label update.
     */
    public int stoppedCount;
    /**
     * Resolves UsageViewModel through ViewModelInitializer on the first getValue() call. Mode NONE
     * takes no lock, and its one caller, AppOptimizeRunnable, runs on the main looper.
     */
    public final Lazy viewModel = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelInitializer(this, null, null));
    public FirebaseAnalytics firebaseAnalytics;

    /**
     * Starts one non-looping pass of the Lottie animation on the fragment's binding.
     */
    public static void playOptimizeAnimation(OptimizeBatteryFragment optimizeBatteryFragment) {
        optimizeBatteryFragment.binding.deletingAnimation.setAnimation(com.alvatra.cleaner.phone.cleaner.speed.booster.R.raw.batteryoptimzed);
        optimizeBatteryFragment.binding.deletingAnimation.loop(false);
        optimizeBatteryFragment.binding.deletingAnimation.playAnimation();
        // registers the listener on the animation's animator
        // (in place of the one that called this replay, so each pass has one listener)
        optimizeBatteryFragment.binding.deletingAnimation.removeAllAnimatorListeners();
        optimizeBatteryFragment.binding.deletingAnimation.addAnimatorListener(new AnimationEndListener(optimizeBatteryFragment));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflates without a parent and unattached; the fragment machinery attaches the root this
        // method returns.
        View inflate = getLayoutInflater().inflate(com.alvatra.cleaner.phone.cleaner.speed.booster.R.layout.fragment_fragmetn_optimize_battery, null, false);
        // id follows the ID being looked up, so the exception below names the first view that was
        // not found.
        int id = com.alvatra.cleaner.phone.cleaner.speed.booster.R.id.deletingAnimation;
        LottieAnimationView deletingAnimation = inflate.findViewById(com.alvatra.cleaner.phone.cleaner.speed.booster.R.id.deletingAnimation);
        if (deletingAnimation != null) {
            id = com.alvatra.cleaner.phone.cleaner.speed.booster.R.id.tvBoosting;
            AppCompatTextView tvBoosting = inflate.findViewById(com.alvatra.cleaner.phone.cleaner.speed.booster.R.id.tvBoosting);
            if (tvBoosting != null) {
                id = com.alvatra.cleaner.phone.cleaner.speed.booster.R.id.tvBoostingCount;
                AppCompatTextView tvBoostingCount = inflate.findViewById(com.alvatra.cleaner.phone.cleaner.speed.booster.R.id.tvBoostingCount);
                if (tvBoostingCount != null) {
                    OptimizeBatteryBinding optimizeBatteryBinding = new OptimizeBatteryBinding((ConstraintLayout) inflate, deletingAnimation, tvBoosting, tvBoostingCount);
                    Intrinsics.checkNotNullExpressionValue(optimizeBatteryBinding, "FragmentFragmetnOptimize\u2026g.inflate(layoutInflater)");
                    this.binding = optimizeBatteryBinding;
                    ConstraintLayout root = optimizeBatteryBinding.getRoot();
                    Intrinsics.checkNotNullExpressionValue(root, "binding.root");
                    this.activity = getActivity();
                    Intrinsics.checkNotNull(this.activity);
                    // Requests the ad under afterBatteryOptimizeConfig now, so it can be ready
                    // when AnimationEndListener shows it with that config.
                    InterstitialAdManager.requestInterstitial(this.activity, AdConfig.powerSaverInterstitialId, AdConfig.powerSaverInterstitialFbId, AdConfig.afterBatteryOptimizeConfig);
                    Intrinsics.checkNotNull(this.activity);
                    FirebaseAnalytics instance = FirebaseAnalytics.getInstance(this.activity);
                    Intrinsics.checkNotNullExpressionValue(instance, "FirebaseAnalytics.getInstance(mActivity!!)");
                    this.firebaseAnalytics = instance;
                    Bundle bundle2 = new Bundle();
                    // The event carries today's date, formatted with the pattern dd-MM-yyyy.
                    String date = new SimpleDateFormat("dd-MM-yyyy").format(new Date());
                    bundle2.putString("content_type", "text");
                    bundle2.putString("date", date);
                    bundle2.putString("msg", "bettry is optimized");
                    FirebaseAnalytics mFirebaseAnalytics = this.firebaseAnalytics;
                    mFirebaseAnalytics.logEvent("Bettry_optimized", bundle2);
                    // Launched last because the body calls playOptimizeAnimation, which reads
                    // binding. The main dispatcher posts the start, so the body runs after this
                    // method returns the root.
                    BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new OptimizeBatteryCoroutine(this, null));
                    return root;
                }
            }
        }
        // Reached only when a findViewById returned null; id holds that view's ID.
        String resourceName = inflate.getResources().getResourceName(id);
        // The message names the missing view: for example, a layout lacking tvBoostingCount
        // reports that view's full resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));

    }
}

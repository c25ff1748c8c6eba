/*
 * Builds the junk-cleaning screen: onCreateView inflates the layout, checks that each of five
 * required views exists and wraps them in a binding. It then requests an interstitial ad, gets the
 * analytics instance, loads the cleaning animation and starts InstalledAppsCoroutine on the
 * fragment's main-thread scope. Other classes read the fragment's state afterwards:
 * JunkUpdateObserver reads scope, and JunkFilesUpdater reads binding, firebaseAnalytics, activity
 * and the lazily resolved UsageViewModel. binding, firebaseAnalytics and activity stay null until
 * onCreateView has run, so every reader depends on that call order, and getBinding throws if it is
 * broken.
 */
package app.battery.optimize;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieCompositionFactory;
import com.alvatra.cleaner.phone.cleaner.speed.booster.R;
import ads.interstitial.AdConfig;
import ads.interstitial.InterstitialAdManager;
import app.binding.FragmentJunkCleaningBinding;
import app.model2.AppGroupModel;
import app.battery.AppState;
import app.viewmodel.AppListViewModel;
import app.viewmodel.UsageViewModel;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.JobKt;

public final class JunkCleaningFragment extends Fragment
{
    public static final int initialAnimationIndex;

    static
    {
        initialAnimationIndex = 0;
    }

    /**
     * Starts empty; onCreateView replaces it with the AppState.apps reference itself, not a copy.
     */
    public ArrayList<AppGroupModel> junkFiles;

    public FirebaseAnalytics firebaseAnalytics;

    /**
     * LazyThreadSafetyMode.NONE does no locking, so the first getValue, which runs
     * JunkCleaningViewModelLazy once and caches its result, must happen on a single thread. The
     * qualifier and extras producer passed here are null.
     */
    public final Lazy viewModelLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new JunkCleaningViewModelLazy(this, null, null));

    /**
     * Null until onCreateView assigns it; read through getBinding, which throws instead of
     * returning null.
     */
    public FragmentJunkCleaningBinding binding;

    /**
     * Null until onCreateView caches getActivity(); getActivity itself returns null when the
     * fragment is not attached.
     */
    public FragmentActivity activity;
    /**
     * The Job has no parent and is not a SupervisorJob, so a failure in one launched child cancels
     * the Job and the scope's other children. Dispatchers.Main makes every coroutine launched here
     * run on the main thread.
     */
    public final CoroutineScope scope = CoroutineScopeKt.CoroutineScope(JobKt.Job(null).plus(Dispatchers.getMain()));

    public JunkCleaningFragment()
    {
        this.junkFiles = new ArrayList<>();
    }

    /**
     * The inflater parameter is only null-checked; the layout is inflated through
     * getLayoutInflater() with no parent, so the container argument is not used.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        Intrinsics.checkNotNullParameter(inflater, "inflater");

        View inflate = getLayoutInflater().inflate(R.layout.fragment_junk_cleaning, null, false);

        // id is updated before each lookup, so the exception at the end names the first view that
        // is missing. For example, a missing progress_bars reports the resource name of
        // R.id.progress_bars.
        int id = R.id.animationView;
        LottieAnimationView animationView = (LottieAnimationView)inflate.findViewById(R.id.animationView);

        if(animationView != null)
        {
            id = R.id.progress_bars;
            ProgressBar progressBar = (ProgressBar)inflate.findViewById(R.id.progress_bars);

            if(progressBar != null)
            {
                id = R.id.progressDialog;
                ConstraintLayout constraintLayout = (ConstraintLayout)inflate.findViewById(R.id.progressDialog);

                if(constraintLayout != null)
                {
                    id = R.id.tv_cleaning;
                    AppCompatTextView tvCleaning = (AppCompatTextView)inflate.findViewById(R.id.tv_cleaning);

                    if(tvCleaning != null)
                    {
                        id = R.id.tv_progress;
                        TextView tvProgress = (TextView)inflate.findViewById(R.id.tv_progress);

                        if(tvProgress != null)
                        {
                            FragmentJunkCleaningBinding inflatedBinding = new FragmentJunkCleaningBinding((ConstraintLayout)inflate, animationView, progressBar, constraintLayout, tvCleaning, tvProgress);

                            // The binding was just constructed, so this check cannot fail.
                            Intrinsics.checkNotNullExpressionValue(inflatedBinding, "FragmentJunkCleaningBind\u2026g.inflate(layoutInflater)");

                            this.binding = inflatedBinding;

                            // The field was assigned a non-null value just above, so this branch
                            // is always taken.
                            FragmentJunkCleaningBinding binding = this.binding;

                            if(binding != null)
                            {
                                ConstraintLayout root = binding.root;
                                Intrinsics.checkNotNullExpressionValue(root, "binding.root");

                                // activity is cached from getActivity() here; the ad request and the
                                // analytics setup below both read this field.
                                activity = getActivity();
                                // Because junkFiles holds the reference, a later reassignment of
                                // AppState.apps to a new list does not reach junkFiles; only
                                // changes to the contents do.
                                junkFiles = AppState.apps;
                                ViewModel viewModel = new ViewModelProvider(this).get(AppListViewModel.class);
                                Intrinsics.checkNotNullExpressionValue(viewModel, "ViewModelProvider(this).\u2026iveViewModel::class.java)");
                                FragmentActivity fragmentActivity = activity;

                                // Throws if getActivity() returned null, which happens when the
                                // fragment is detached, before any ad or analytics call is made.
                                Intrinsics.checkNotNull(fragmentActivity);

                                // All three ad ids must be non-null; each check throws before
                                // requestInterstitial is reached if one is null.
                                String adMobId = AdConfig.junkInterstitialId;
                                Intrinsics.checkNotNullExpressionValue(adMobId, "AdsConfig.junk_interstital");
                                String fbAdId = AdConfig.junkInterstitialFbId;
                                Intrinsics.checkNotNullExpressionValue(fbAdId, "AdsConfig.junk_interstital_fb");
                                String config = AdConfig.afterJunkCleaningConfig;
                                Intrinsics.checkNotNullExpressionValue(config, "AdsConfig.after_junkCleaning_config");
                                // The third argument, afterJunkCleaningConfig, is the same id that
                                // JunkFilesUpdater passes to showAdThenNavigate; keep the two
                                // matched.
                                InterstitialAdManager.requestInterstitial(fragmentActivity, adMobId, fbAdId, config);

                                FragmentActivity analyticsActivity = activity;

                                Intrinsics.checkNotNull(analyticsActivity);
                                // Stored in firebaseAnalytics, which JunkFilesUpdater reads when
                                // it logs the junk_cleaned event.
                                FirebaseAnalytics instance = FirebaseAnalytics.getInstance(analyticsActivity);
                                Intrinsics.checkNotNullExpressionValue(instance, "FirebaseAnalytics.getInstance(mActivity!!)");
                                firebaseAnalytics = instance;

                                // Launched only after the binding, activity and analytics are all
                                // in place.
                                // The coroutine puts app icons into the animation's image slots,
                                // which need its composition there first, not still loading.
                                animationView.setComposition(LottieCompositionFactory.fromRawResSync(fragmentActivity, R.raw.junk_cleaning).getValue());
                                // invokeSuspend is called directly, not through launch, so its
                                // body starts on the main thread inside onCreateView, before the
                                // root view is returned.
                                InstalledAppsCoroutine cleaning = new InstalledAppsCoroutine(this);
                                cleaning.setScope(scope);
                                cleaning.invokeSuspend();
                                return root;
                            }

                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    }
                }
            }
        }
        String resourceName = inflate.getResources().getResourceName(id);
        // The message names the missing view, for example "Missing required view with ID:
        // <package>:id/tv_progress".
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Throws when called before onCreateView has assigned binding.
     */
    public final FragmentJunkCleaningBinding getBinding()
    {
        // Reading the field once into a local means the null check and the return see the same
        // value.
        FragmentJunkCleaningBinding binding = this.binding;

        if(binding != null)
        {
            return binding;
        }

        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    /**
     * Resolved through viewModelLazy, which JunkCleaningViewModelLazy supplies. This is a
     * UsageViewModel, not the AppListViewModel fetched in onCreateView.
     */
    public final UsageViewModel getViewModel()
    {
        // The first call runs JunkCleaningViewModelLazy's Koin lookup and later calls reuse the
        // cached value. The cast throws ClassCastException if the lazy ever yields a different
        // type.
        return (UsageViewModel)viewModelLazy.getValue();
    }

    /** The host activity under the name InstalledAppsCoroutine reads. */
    public final FragmentActivity getMActivity()
    {
        // Returns null before onCreateView has run.
        return activity;
    }
}

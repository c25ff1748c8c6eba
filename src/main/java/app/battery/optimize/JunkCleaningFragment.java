package app.battery.optimize;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.alvatra.cleaner.phone.cleaner.speed.booster.R;
import ads.interstitial.AdConfig;
import ads.interstitial.InterstitialAdManager;
import app.binding.CleanerCardBinding;
import app.model2.AppGroupModel;
import app.battery.AppState;
import app.viewmodel.AppListViewModel;
import app.viewmodel.UsageViewModel;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;

import k.a.c0;
import k.a.k1;
import p.p.b.m;
import p.p.b.p_2;
import p.s.m0;
import p.s.n0;
import r.c.z.a;
import t.t.c.j;

/**
 * Screen shown while junk is cleaned. It inflates fragment_junk_cleaning, requests an
 * interstitial, sets up analytics, and last of all hands InstalledAppsCoroutine to scope.
 */
public final class JunkCleaningFragment extends m
{
    public static final int initialAnimationIndex;

    static
    {
        initialAnimationIndex = 0;
    }

    /**
     * Starts empty; T replaces it with the AppState.apps reference itself, not a copy.
     */
    public ArrayList<AppGroupModel> junkFiles;

    public FirebaseAnalytics firebaseAnalytics;

    public final t.d viewModel$delegate = a.R(t.e.NONE, new JunkCleaningViewModelLazy(this, null, null));

    public CleanerCardBinding binding;

    public p_2 activity;
    public final c0 scope = a.b(t.q.f.a.a_2.d((k1) a.c(null, 1, null), k.a.a.n_2.b));

    public JunkCleaningFragment()
    {
        this.junkFiles = new ArrayList<>();
    }

    @Override
    public View T(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        j.e(inflater, "inflater");

        // Inflated with a null root and attach set to false, so container is unused and the root
        // gets no layout params from a parent.
        View inflate = t().inflate(R.layout.fragment_junk_cleaning, null, false);

        // i is updated before each lookup, so the exception at the end names the first view that
        // is missing. For example, a missing progress_bars reports the resource name of
        // R.id.progress_bars.
        int i = R.id.animationView;
        LottieAnimationView animationView = (LottieAnimationView)inflate.findViewById(R.id.animationView);

        if(animationView != null)
        {
            i = R.id.progress_bars;
            ProgressBar progressBar = (ProgressBar)inflate.findViewById(R.id.progress_bars);

            if(progressBar != null)
            {
                i = R.id.progressDialog;
                ConstraintLayout constraintLayout = (ConstraintLayout)inflate.findViewById(R.id.progressDialog);

                if(constraintLayout != null)
                {
                    i = R.id.tv_cleaning;
                    AppCompatTextView tv_cleaning = (AppCompatTextView)inflate.findViewById(R.id.tv_cleaning);

                    if(tv_cleaning != null)
                    {
                        i = R.id.tv_progress;
                        TextView tv_progress = (TextView)inflate.findViewById(R.id.tv_progress);

                        if(tv_progress != null)
                        {
                            CleanerCardBinding inflatedBinding = new CleanerCardBinding((ConstraintLayout)inflate, animationView, progressBar, constraintLayout, tv_cleaning, tv_progress);

                            j.d(inflatedBinding, "FragmentJunkCleaningBind\u2026g.inflate(layoutInflater)");

                            this.binding = inflatedBinding;

                            CleanerCardBinding binding = this.binding;

                            if(binding != null)
                            {
                                ConstraintLayout root = binding.root;
                                j.d(root, "binding.root");

                                // activity is cached from h() here; the ad request and the
                                // analytics setup below both read this field.
                                activity = h();
                                junkFiles = AppState.apps;
                                m0 viewModel = new n0(this).a(AppListViewModel.class);
                                j.d(viewModel, "ViewModelProvider(this).\u2026iveViewModel::class.java)");
                                p_2 fragmentActivity = activity;

                                j.c(fragmentActivity);

                                String str1 = AdConfig.nativeAdUnitIdPrimary;
                                j.d(str1, "AdsConfig.junk_interstital");
                                String str2 = AdConfig.imageFormatRewarded;
                                j.d(str2, "AdsConfig.junk_interstital_fb");
                                String str3 = AdConfig.nativePlacement;
                                j.d(str3, "AdsConfig.after_junkCleaning_config");
                                // The third argument, nativePlacement, is the same id that
                                // JunkFilesUpdater passes to showAdThenNavigate; keep the two
                                // matched.
                                InterstitialAdManager.requestInterstitial(fragmentActivity, str1, str2, str3);

                                p_2 analyticsActivity = activity;

                                j.c(analyticsActivity);
                                FirebaseAnalytics instance = FirebaseAnalytics.getInstance(analyticsActivity);
                                j.d(instance, "FirebaseAnalytics.getInstance(mActivity!!)");
                                // Must be assigned before JunkFilesUpdater runs, because it throws
                                // when firebaseAnalytics is still null.
                                firebaseAnalytics = instance;

                                // Launched only after the binding, activity and analytics are all
                                // in place.
                                a.Q(scope, null, null, new InstalledAppsCoroutine(this, null), 3, null);
                                return root;
                            }

                            j.j("binding");
                            throw null;
                        }
                    }
                }
            }
        }
        // Reached only when a findViewById lookup returned null.
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Throws when called before T has assigned binding.
     */
    public final CleanerCardBinding getBinding()
    {
        CleanerCardBinding binding = this.binding;

        if(binding != null)
        {
            return binding;
        }

        j.j("binding");
        throw null;
    }

    /**
     * Resolved through viewModel$delegate, which JunkCleaningViewModelLazy supplies. This is a
     * UsageViewModel, not the AppListViewModel fetched in T.
     */
    public final UsageViewModel getViewModel()
    {
        return (UsageViewModel)viewModel$delegate.getValue();
    }
}

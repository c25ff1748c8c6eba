/*
 * Screen that plays the CPU-cooling animation and starts the cooling work. onCreateView inflates
 * the layout, builds the binding and requests the after-cooling interstitial. It logs a cpu_Cooled
 * analytics event with today's date, plays the Lottie animation once with the loader visible,
 * attaches CoolingAnimationListener and launches CoolingCpuCoroutine. When the animation ends, the
 * listener and then CompletionNavigator lead to the completion screen. Those helpers read the
 * public activity, binding and viewModel fields, so onCreateView must assign them before the
 * animation or coroutine can run.
 */
package app.battery.optimize;

import kotlin.jvm.internal.Intrinsics;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.airbnb.lottie.LottieAnimationView;
import com.alvatra.cleaner.phone.cleaner.speed.booster.R;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.text.SimpleDateFormat;
import java.util.Date;

import ads.interstitial.AdConfig;
import ads.interstitial.InterstitialAdManager;
import app.binding.FragmentCoolingNowBinding;
import app.viewmodel.UsageViewModel;
import org.koin.java.KoinJavaComponent;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.JobKt;

import pl.droidsonroids.gif.GifImageView;

public final class CoolingNowFragment extends Fragment {
    /**
     * Host activity captured in onCreateView. CompletionNavigator reads it to show the ad and
     * start the next screen.
     */
    public FragmentActivity activity;
    public FragmentCoolingNowBinding binding;
    public FirebaseAnalytics firebaseAnalytics;
    /**
     * Resolved through KoinJavaComponent on the first getValue(), which first happens
     * inside the cooling coroutine, not at construction.
     */
    public final Lazy viewModel = LazyKt.lazy(LazyThreadSafetyMode.NONE, () -> KoinJavaComponent.get(UsageViewModel.class));
    /**
     * Coroutines launched in this scope run on the main thread, which lets CoolingCpuCoroutine
     * update views directly.
     */
    public final CoroutineScope scope = CoroutineScopeKt.CoroutineScope(JobKt.Job(null).plus(Dispatchers.getMain()));
    public static final int INITIAL_VALUE = 0;

    /**
     * Throws UninitializedPropertyAccessException when called before onCreateView has assigned
     * binding.
     */
    public final FragmentCoolingNowBinding getBinding() {
        FragmentCoolingNowBinding fragmentCoolingNowBinding = this.binding;
        if (fragmentCoolingNowBinding != null) {
            return fragmentCoolingNowBinding;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    @Override
    // Fragment.onCreateView
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflated with a null parent and attachToRoot false, so the layout's own root view is
        // returned and attached later by the fragment machinery.
        View root = getLayoutInflater().inflate(R.layout.fragment_cooling_now, null, false);
        // id tracks the view currently being looked up. The first lookup that fails leaves its id
        // here, and the error message at the end uses it.
        int id = R.id.animationView;
        LottieAnimationView animationView = (LottieAnimationView) root.findViewById(R.id.animationView);
        if (animationView != null) {
            id = R.id.loading_cooling;
            GifImageView loadingCooling = (GifImageView) root.findViewById(R.id.loading_cooling);
            if (loadingCooling != null) {
                id = R.id.tv_cleaning;
                AppCompatTextView tvCleaning = (AppCompatTextView) root.findViewById(R.id.tv_cleaning);
                if (tvCleaning != null) {
                    // Reached only when all three views exist. The root is cast to
                    // ConstraintLayout, and a different root type throws ClassCastException.
                    this.binding = new FragmentCoolingNowBinding((ConstraintLayout) root, animationView, loadingCooling, tvCleaning);
                    Intrinsics.checkNotNullExpressionValue(this.binding, "FragmentCoolingNowBinding.inflate(layoutInflater)");
                    FragmentCoolingNowBinding binding = this.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ConstraintLayout root2 = binding.root;
                    Intrinsics.checkNotNullExpressionValue(root2, "binding.root");
                    FragmentActivity host = getActivity();
                    this.activity = host;
                    Intrinsics.checkNotNull(host);
                    String adMobId = AdConfig.coolerInterstitialId;
                    Intrinsics.checkNotNullExpressionValue(adMobId, "AdsConfig.cooler_interstital");
                    String fbAdId = AdConfig.coolerInterstitialFbId;
                    Intrinsics.checkNotNullExpressionValue(fbAdId, "AdsConfig.cooler_interstital_fb");
                    String config = AdConfig.afterCoolingConfig;
                    Intrinsics.checkNotNullExpressionValue(config, "AdsConfig.afterCooling_int_config");
                    // Requests the interstitial with both cooler ids up front. CompletionNavigator
                    // later calls showAdThenNavigate with the same afterCoolingConfig placement.
                    InterstitialAdManager.requestInterstitial(host, adMobId, fbAdId, config);
                    FragmentActivity currentActivity = this.activity;
                    Intrinsics.checkNotNull(currentActivity);
                    FirebaseAnalytics instance = FirebaseAnalytics.getInstance(currentActivity);
                    Intrinsics.checkNotNullExpressionValue(instance, "FirebaseAnalytics.getInstance(mActivity!!)");
                    this.firebaseAnalytics = instance;
                    Bundle bundle = new Bundle();
                    // The dd-MM-yyyy pattern gives a two-digit day, a two-digit month and a
                    // four-digit year, joined by hyphens, using the default locale.
                    String format = new SimpleDateFormat("dd-MM-yyyy").format(new Date());
                    Intrinsics.checkNotNullExpressionValue(format, "sdf.format(Date())");
                    bundle.putString("content_type", "text");
                    bundle.putString("date", format);
                    bundle.putString("msg", "cpu is cooled");
                    FirebaseAnalytics firebaseAnalytics2 = this.firebaseAnalytics;
                    if (firebaseAnalytics2 != null) {
                        // The event is logged when the view is created, before the cooling
                        // coroutine or the animation has finished.
                        firebaseAnalytics2.logEvent("cpu_Cooled", bundle);
                        FragmentCoolingNowBinding binding2 = this.binding;
                        if (binding2 != null) {
                            binding2.animationView.setAnimation(R.raw.cpu_cooler_full_screen);
                            FragmentCoolingNowBinding binding3 = this.binding;
                            if (binding3 != null) {
                                // With looping off the animation plays once, so onAnimationEnd
                                // fires once and the completion flow starts once.
                                binding3.animationView.loop(false);
                                FragmentCoolingNowBinding binding4 = this.binding;
                                if (binding4 != null) {
                                    binding4.animationView.playAnimation();
                                    FragmentCoolingNowBinding binding5 = this.binding;
                                    if (binding5 != null) {
                                        ImageView imageView = binding5.loadingCooling;
                                        Intrinsics.checkNotNullExpressionValue(imageView, "binding.loadingCooling");
                                        // CompletionNavigator sets this loader
                                        // to GONE again before navigating.
                                        imageView.setVisibility(View.VISIBLE);
                                        FragmentCoolingNowBinding binding6 = this.binding;
                                        if (binding6 != null) {
                                            LottieAnimationView lottieAnimationView2 = binding6.animationView;
                                            CoolingAnimationListener coolingAnimationListener = new CoolingAnimationListener(this);
                                            // The listener is added right after playAnimation. It
                                            // still receives the end callback, because the
                                            // animation advances over later frames.
                                            lottieAnimationView2.addAnimatorListener(coolingAnimationListener);
                                            // Launched after the listener is attached. Nothing
                                            // ties the animation's end to this coroutine
                                            // finishing, so navigation does not wait for the list
                                            // update.
                                            BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CoolingCpuCoroutine(this, null));
                                            return root2;
                                        }
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("mFirebaseAnalytics");
                    throw null;
                }
            }
        }
        // Builds the message from the first missing view's resource name; if tv_cleaning is
        // absent, the message ends with that view's name.
        String resourceName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}

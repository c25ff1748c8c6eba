/*
 * Shows the result screen after a cleaning task, then offers the next task. After a check that
 * every needed view exists, the binding is built from those views. The "completefrom" extra picks
 * the tick animation and the subtitle colour. The "Show_completetion" extra picks the next
 * action's label, tint, description, animation and click target. The rating rows and the secondary
 * button each get a listener with an index. When ads are allowed, a config value sends native ads
 * either to a slider, through loadNativeAds and its LiveData, or to a single container.
 */
package com.alvatra.cleaner.phone.cleaner.speed.booster.Activities;

import androidx.core.content.ContextCompat;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Build;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.alvatra.cleaner.phone.cleaner.speed.booster.R;
import com.alvatra.cleaner.phone.cleaner.speed.booster.SilderAds.ImageSlider;
import ads.interstitial.AdConfig;
import ads.interstitial.NativeAdLoader;
import app.binding.ActivityCompeletionBinding;
import app.ui.listeners.BatterySaverAnimEndListener;
import app.ui.listeners.CleanerAnimationListener;
import app.ui.listeners.CpuCoolerAnimEndListener;
import app.ui.listeners.PhoneBoosterAnimEndListener;
import com.alvatra.cleaner.phone.cleaner.speed.booster.utils.MApplication;

import java.util.ArrayList;
import java.util.Objects;
import java.util.Set;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.text.HtmlCompat;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import ads.interstitial.InterstitialAdManager;

/**
 * Holds the binding and the native ad state. loadNativeAds fills nativeAds from the ad callback
 * and publishes it through nativeAdsLiveData, which onCreate observes when more than one ad is
 * wanted.
 */
public final class CompeletionActivity extends AppCompatActivity {
    public ActivityCompeletionBinding binding;
    public int rating;
    public AdLoader adLoader;
    /**
     * One list is reused across requests, and this same instance is what gets published to
     * observers.
     */
    public final ArrayList<UnifiedNativeAd> nativeAds = new ArrayList<>();
    /**
     * Created once per activity, so every call to loadNativeAds returns this same LiveData object.
     */
    public MutableLiveData<ArrayList<UnifiedNativeAd>> nativeAdsLiveData = new MutableLiveData<>();

    /**
     * Returns at once, before any ad arrives; the value is set later from the load callback. When
     * shouldShowAds is false, no request is sent and this call never sets a value.
     */
    public final MutableLiveData<ArrayList<UnifiedNativeAd>> loadNativeAds(Context context, int count) {
        Log.e("NAtiveAddLOadwed", "Enter");

        // Clearing first means the size check in the callback counts only ads from the current
        // request.
        if (this.nativeAds.size() > 0) {
            nativeAds.clear();
        }
        String adUnitId = AdConfig.privacyPolicyNativeId;
        // Native ad loader builder, created through the ads client
        AdLoader.Builder builder = new AdLoader.Builder(context, adUnitId);

        UnifiedNativeAd.OnUnifiedNativeAdLoadedListener nativeAdListener = new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
            @Override
            public final void onUnifiedNativeAdLoaded(UnifiedNativeAd nativeAd) {
                // Ads are added in the order they arrive. With count 3, the first two arrivals
                // only add to the list; the third publishes a list of three, as long as the loader
                // has stopped loading by then.
                nativeAds.add(nativeAd);
                // Publish only when the loader is done and enough ads have arrived
                if (!adLoader.isLoading() && nativeAds.size() >= count) {
                    Log.e("NAtiveAddLOadwed", "loaded");

                    nativeAdsLiveData.setValue(nativeAds);
                }
            }
        };
        builder.forUnifiedNativeAd(nativeAdListener);
        AdFailureListener adListener = new AdFailureListener();
        builder.withAdListener(adListener);
        NativeAdOptions.Builder optionsBuilder = new NativeAdOptions.Builder();
        optionsBuilder.setAdChoicesPlacement(1);
        NativeAdOptions options = optionsBuilder.build();
        builder.withNativeAdOptions(options);
        AdLoader loader = builder.build();
        // The field is set before loadAds, so adLoader.isLoading() in the callback asks this
        // loader and no earlier one.
        adLoader = loader;
        if (MApplication.appComponent.shouldShowAds()) {
            Log.e("NAtiveAddLOadwed", "loaded");

            AdRequest request = new AdRequest.Builder().addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").build();
            // One request asks for count ads, and each ad delivered calls the listener above once.
            adLoader.loadAds(request, count);
        }

        Log.e("NAtiveAddLOadwed", nativeAdsLiveData.toString());
        return nativeAdsLiveData;
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so the default back handling does not run here. The
        // interstitial manager gets this activity's intent, and MainActivity is started right
        // after that call returns.
        InterstitialAdManager.showAdThenNavigate(this, getIntent(), "A", "empty", false);
        startActivity(new Intent(this, MainActivity.class));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Below API 30, the legacy no-title feature and fullscreen flag are used;
        // requestWindowFeature has to come before setContentView. On API 30 and later, the status
        // bars are hidden through the insets controller.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            getWindow().getDecorView().getWindowInsetsController().hide(WindowInsets.Type.statusBars());
        }
        // Inflated with no parent and not attached; the view becomes the content only at
        // setContentView below.
        View view = getLayoutInflater().inflate(R.layout.activity_compeletion, null, false);
        // Every view of the layout must be present, the first missing one is reported
        int[] requiredIds = {R.id.btnNextAction, R.id.btnRateUs, R.id.cons_center, R.id.cons_main,
                R.id.consRating1, R.id.consRating2, R.id.consRating3, R.id.consRating4, R.id.consRating5,
                R.id.cons_ratingBar, R.id.constAd, R.id.imgrating, R.id.layout_img, R.id.native_container,
                R.id.native_slider, R.id.tickAnimation, R.id.tv_desc, R.id.tvLater, R.id.tv_optimal,
                R.id.tvdesc, R.id.tvheading};
        for (int requiredId : requiredIds) {
            if (view.findViewById(requiredId) == null) {
                // The full resource name, in package:type/entry form, goes into the exception
                // message to show which view is missing.
                String resourceName = view.getResources().getResourceName(requiredId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
        }
        // The null checks above guard only against missing views. A view of the wrong class under
        // one of these ids would still fail at its cast with a ClassCastException.
        binding = new ActivityCompeletionBinding((ConstraintLayout) view,
                (AppCompatButton) view.findViewById(R.id.btnNextAction),
                (AppCompatButton) view.findViewById(R.id.btnRateUs),
                (ConstraintLayout) view.findViewById(R.id.cons_center),
                (ConstraintLayout) view.findViewById(R.id.cons_main),
                (ConstraintLayout) view.findViewById(R.id.consRating1),
                (ConstraintLayout) view.findViewById(R.id.consRating2),
                (ConstraintLayout) view.findViewById(R.id.consRating3),
                (ConstraintLayout) view.findViewById(R.id.consRating4),
                (ConstraintLayout) view.findViewById(R.id.consRating5),
                (ConstraintLayout) view.findViewById(R.id.cons_ratingBar),
                (ConstraintLayout) view.findViewById(R.id.constAd),
                (AppCompatImageView) view.findViewById(R.id.imgrating),
                (LottieAnimationView) view.findViewById(R.id.layout_img),
                (FrameLayout) view.findViewById(R.id.native_container),
                (ImageSlider) view.findViewById(R.id.native_slider),
                (LottieAnimationView) view.findViewById(R.id.tickAnimation),
                (AppCompatTextView) view.findViewById(R.id.tv_desc),
                (AppCompatTextView) view.findViewById(R.id.tvLater),
                (AppCompatTextView) view.findViewById(R.id.tv_optimal),
                (AppCompatTextView) view.findViewById(R.id.tvdesc),
                (AppCompatTextView) view.findViewById(R.id.tvheading));
        setContentView(binding.root);
        // A missing extra reads as 0, which picks the "Tap to Clean" branch below.
        int status = getIntent().getIntExtra("Show_completetion", 0);

        // A missing extra or any value outside 0..4 gives the phone cleaner tick and the default
        // colour.
        int completefrom = getIntent().getIntExtra("completefrom", 0);
        // Resource id of the subtitle colour. Case 0 and the default case keep this value; the
        // other cases replace it.
        int color = R.color.phone_cleaner_color;
        TextView tv;
        switch (completefrom) {
            case 0:
                binding.loadingAnimation.setAnimation(R.raw.tick_phone_cleaner);
                binding.loadingAnimation.loop(true);
                binding.loadingAnimation.playAnimation();
                tv = binding.subtitleText;
                break;
            case 1:
                binding.loadingAnimation.setAnimation(R.raw.tick_booster);
                binding.loadingAnimation.loop(true);
                binding.loadingAnimation.playAnimation();
                tv = binding.subtitleText;
                color = R.color.phone_booster_color;
                break;
            case 2:
                binding.loadingAnimation.setAnimation(R.raw.tick_power_saver);
                binding.loadingAnimation.loop(true);
                binding.loadingAnimation.playAnimation();
                tv = binding.subtitleText;
                color = R.color.power_saver_color;
                break;
            case 3:
                binding.loadingAnimation.setAnimation(R.raw.tick_junk);
                binding.loadingAnimation.loop(true);
                binding.loadingAnimation.playAnimation();
                tv = binding.subtitleText;
                color = R.color.junck_cleaner_color;
                break;
            case 4:
                binding.loadingAnimation.setAnimation(R.raw.tick_cooler);
                binding.loadingAnimation.loop(true);
                binding.loadingAnimation.playAnimation();
                tv = binding.subtitleText;
                color = R.color.cooler_color;
                break;
            default:
                binding.loadingAnimation.setAnimation(R.raw.tick_phone_cleaner);
                binding.loadingAnimation.loop(true);
                binding.loadingAnimation.playAnimation();
                tv = binding.subtitleText;
                break;
        }
        // The colour resource id is turned into an actual colour value only here, once the branch
        // has chosen it.
        tv.setTextColor(ContextCompat.getColor(this, color));

        // Java matches a switch label by value, not by where it appears, so the default written
        // before case 0 still catches only values other than 0..4. For example, status 7 gives
        // "Back to Home" with a static icon.
        switch (status) {
            case 3:
                binding.btnNextAction.setText("Clean Junk");
                binding.btnNextAction.setBackgroundTintList(
                        ColorStateList.valueOf(ContextCompat.getColor(this, R.color.junck_cleaner_color)));
                binding.tvDesc.setText(HtmlCompat.fromHtml("Unwanted files occupying <font color=red>40 mb</font>, optimize now to get extra storage", HtmlCompat.FROM_HTML_MODE_LEGACY));
                binding.animationView.setAnimation(R.raw.junk_cleaner_scanning);
                binding.animationView.loop(false);
                binding.animationView.playAnimation();
                binding.animationView.addAnimatorListener(new CleanerAnimationListener());
                break;
            case 2:
                binding.btnNextAction.setText("Optimize your Battery");
                binding.btnNextAction.setBackgroundTintList(
                        ColorStateList.valueOf(ContextCompat.getColor(this, R.color.power_saver_color)));
                binding.tvDesc.setText(HtmlCompat.fromHtml("<font color=red>Some apps are </font>consuming power, optimize now for long battery life. Boost your phone now.", HtmlCompat.FROM_HTML_MODE_LEGACY));
                binding.animationView.setAnimation(R.raw.batterysaver_part1);
                binding.animationView.loop(false);
                binding.animationView.playAnimation();
                binding.animationView.addAnimatorListener(new BatterySaverAnimEndListener(this));
                break;
            case 1:
                binding.btnNextAction.setText("Boost Your Phone");
                binding.btnNextAction.setBackgroundTintList(
                        ColorStateList.valueOf(ContextCompat.getColor(this, R.color.phone_booster_color)));
                binding.tvDesc.setText(HtmlCompat.fromHtml("<font color=red>Heavy processes </font>are affecting phone\u2019s temperature. Boost your phone now.", HtmlCompat.FROM_HTML_MODE_LEGACY));
                binding.animationView.setAnimation(R.raw.booster_part1);
                binding.animationView.loop(false);
                binding.animationView.playAnimation();
                binding.animationView.addAnimatorListener(new PhoneBoosterAnimEndListener(this));
                break;
            case 4:
                binding.btnNextAction.setText("Cool Down CPU");
                binding.btnNextAction.setBackgroundTintList(
                        ColorStateList.valueOf(ContextCompat.getColor(this, R.color.cooler_color)));
                binding.tvDesc.setText(HtmlCompat.fromHtml("<font color=red>Heavy processes </font>are affecting phone\u2019s temperature. Optimize now to cool down your phone.", HtmlCompat.FROM_HTML_MODE_LEGACY));
                binding.animationView.setAnimation(R.raw.cpu_coolor_part1);
                binding.animationView.loop(false);
                binding.animationView.playAnimation();
                binding.animationView.addAnimatorListener(new CpuCoolerAnimEndListener(this));
                break;
            default:
                binding.btnNextAction.setText("Back to Home");
                binding.btnNextAction.setBackgroundTintList(
                        ColorStateList.valueOf(ContextCompat.getColor(this, R.color.app_main_color)));
                // INVISIBLE keeps the description's space in the layout, and this branch attaches
                // no animator listener.
                binding.tvDesc.setVisibility(View.INVISIBLE);
                binding.animationView.setImageResource(R.drawable.expert_cleaner_icon);
                break;
            case 0:
                binding.btnNextAction.setText("Tap to Clean");
                binding.btnNextAction.setBackgroundTintList(
                        ColorStateList.valueOf(ContextCompat.getColor(this, R.color.app_main_color)));
                binding.tvDesc.setText(HtmlCompat.fromHtml("<font color=red>Unwanted Files</font> affecting functional processing. Clean now for smooth performance.", HtmlCompat.FROM_HTML_MODE_LEGACY));
                binding.animationView.setAnimation(R.raw.cleaner_main);
                binding.animationView.loop(false);
                binding.animationView.playAnimation();
                binding.animationView.addAnimatorListener(new CleanerAnimationListener());
                break;
        }
        // status is captured from onCreate, so the target is fixed for this screen. Status 2 and
        // 3 open the power saver and the junk cleaner; any value outside 0..4 leads to MainActivity.
        binding.btnNextAction.setOnClickListener(v -> {
            Intent intent;
            switch (status) {
                case 3:
                    intent = new Intent(this, JunkActivity.class);
                    break;
                case 2:
                    intent = new Intent(this, PowerSaverActivity.class);
                    break;
                case 1:
                    intent = new Intent(this, BoosterActivity.class);
                    break;
                case 4:
                    intent = new Intent(this, CoolerActivity.class);
                    break;
                case 0:
                    intent = new Intent(this, PhoneActivity.class);
                    intent.putExtra("isfrommain", false);
                    break;
                default:
                    intent = new Intent(this, MainActivity.class);
                    break;
            }

            startActivity(intent);
            // Finishing after the start removes this screen, so going back from the chosen screen
            // does not return here.
            finish();
        });
        // Rating rows get indices 0 to 4 in order, and the secondary button gets 5. Each listener
        // also receives this activity.
        binding.consRating1.setOnClickListener(new ButtonClickListener(0, this));
        binding.consRating2.setOnClickListener(new ButtonClickListener(1, this));
        binding.consRating3.setOnClickListener(new ButtonClickListener(2, this));
        binding.consRating4.setOnClickListener(new ButtonClickListener(3, this));
        binding.consRating5.setOnClickListener(new ButtonClickListener(4, this));
        binding.secondaryButton.setOnClickListener(new ButtonClickListener(5, this));

        // Ads need both conditions to be true; if either is false, only the slider is hidden.
        if (MApplication.appComponent.shouldShowAds() && MApplication.countryRestricted) {
            // Objects.equals accepts null, and a null config is not equal to "NO", so a null
            // config still goes on to load ads.
            if (!Objects.equals(AdConfig.completionNativeConfig, "NO")) {

                try {
                    // A null or non-numeric value throws NumberFormatException, which the catch
                    // below handles. In that case neither ad view's visibility is changed here.
                    int totalAds = Integer.parseInt(AdConfig.completionNativeTotalAds);

                    // More than one ad uses the slider. A total of 1, 0 or a negative number loads
                    // a single ad into the container.
                    if (totalAds > 1) {
                        // The observer is tied to this activity's lifecycle, so it is not called
                        // once the activity is destroyed.
                        loadNativeAds(this, totalAds).observe(this, new Observer() {
                            @Override
                            public void onChanged(Object value) {
                                ArrayList imageList = (ArrayList) value;
                                Log.d("imageListIT", String.valueOf(imageList.size()));
                                // With totalAds above 1, a size of at least totalAds already means
                                // size above 0. For example, with totalAds 3, the slider appears
                                // only once three ads are in the list.
                                if (imageList.size() >= totalAds) {
                                    if (imageList.size() > 0) {
                                        getBinding().nativeSlider.setImageList(imageList);
                                        getBinding().nativeSlider.setVisibility(View.VISIBLE);
                                    }
                                }
                            }
                        });
                        // The container is hidden right away, while the slider becomes visible
                        // only after a full list arrives.
                        binding.nativeContainer.setVisibility(View.GONE);

                    } else {
                        binding.nativeSlider.setVisibility(View.GONE);
                        binding.nativeContainer.setVisibility(View.VISIBLE);
                        NativeAdLoader.helper.loadNativeAd(
                                this, binding.nativeContainer,
                                true,
                                false,
                                AdConfig.completionNativeConfig,
                                AdConfig.completionNativeId,
                                AdConfig.otherNativeFbId
                        );
                    }
                } catch (Exception ex) {
                    // Any exception in this block, including one from parsing, is only printed,
                    // and the screen keeps working without ads.
                    ex.printStackTrace();
                }

            } else {
                // Config "NO" hides the slider; the container keeps the visibility it has in the
                // layout.
                binding.nativeSlider.setVisibility(View.GONE);
            }
        } else {
            binding.nativeSlider.setVisibility(View.GONE);
        }
    }

    /**
     * Used by the LiveData observer to reach the slider views.
     */
    public final ActivityCompeletionBinding getBinding() {
        return binding;
    }
}

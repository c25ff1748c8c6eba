package ads.interstitial;

import androidx.core.content.ContextCompat;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.alvatra.cleaner.phone.cleaner.speed.booster.R;
import com.alvatra.cleaner.phone.cleaner.speed.booster.utils.MApplication;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;

public final class NativeAdLoader {
    /** The AdMob loader, NativeAds' companion, for callers that name it through this class. */
    public static final NativeAds.NativeAdLoader helper = NativeAds.helper;

    /**
     * Replaces the container's children with a centered, empty black TextView placeholder and
     * makes the container visible. It then creates the native ad and attaches a
     * FacebookNativeListener holding the container, admobFallback, config and adMobId.
     */
    public static final void loadNativeAd(Context context, FrameLayout container, boolean admobFallback, String config, String adMobId, String fbId) {
        // Placeholder failures are only printed, so the ad is still created.
        try {
            TextView holderView = new TextView(context);
            holderView.setText("");
            holderView.setTextSize(20.0f);
            holderView.setTextColor(ContextCompat.getColor(context, R.color.black));
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT
            );
            params.gravity = Gravity.CENTER;
            holderView.setLayoutParams(params);
            container.removeAllViews();
            container.setVisibility(View.VISIBLE);
            container.addView(holderView);
        } catch (Exception error) {
            error.printStackTrace();
        }
        NativeAd fbNative = new NativeAd(context, fbId);
        BillingManager billingManager = MApplication.appComponent;
        boolean showAds = billingManager.shouldShowAds();
        // loadAd runs only when shouldShowAds() and countryRestricted are both true. Otherwise the
        // ad gets a listener but is never loaded.
        if (showAds) {
            Boolean restricted = MApplication.countryRestricted;
            boolean isRestricted = restricted;
            if (isRestricted) {
                fbNative.loadAd();
            }
        }
        NativeAdListener adListener = new FacebookNativeListener(container, admobFallback, config, context, adMobId, fbNative);
        fbNative.setAdListener(adListener);
    }
}

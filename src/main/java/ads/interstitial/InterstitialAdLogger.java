package ads.interstitial;

import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

/**
 * Each callback only writes a debug line under the "InterstitialAds" tag. No dialog, activity or
 * intent is touched, so the callbacks never trigger navigation.
 */
public final class InterstitialAdLogger implements InterstitialAdListener {

    /**
     * Invoked when the interstitial is dismissed.
     */
    @Override
    public void onInterstitialDismissed(Ad ad) {
        Log.d("InterstitialAds", "Dismissed");
    }

    /**
     * Invoked when the interstitial is displayed.
     */
    @Override
    public void onInterstitialDisplayed(Ad ad) {
        Log.d("InterstitialAds", "Displayed");
    }

    /**
     * Invoked when an ad has loaded.
     */
    @Override
    public void onAdLoaded(Ad ad) {
        Log.d("InterstitialAds", "fb Loaded");
    }

    /**
     * Invoked when an ad has been clicked by the user.
     */
    @Override
    public void onAdClicked(Ad ad) {
        Log.d("InterstitialAds", "fb Clicked update");
    }

    /**
     * Invoked when an impression is logged.
     */
    @Override
    public void onLoggingImpression(Ad ad) {
        Log.d("InterstitialAds", "fb Impression  update");
    }

    /**
     * Invoked when the ad reports an error.
     */
    @Override
    public void onError(Ad ad, AdError adError) {
        Log.d("InterstitialAds", "fb Errors");
    }
}

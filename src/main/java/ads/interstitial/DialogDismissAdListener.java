package ads.interstitial;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

/**
 * Closes the dialog on display, click or error; only dismissal of the interstitial navigates.
 */
public final class DialogDismissAdListener implements InterstitialAdListener {
    public final Dialog dialog;
    public final boolean finishActivity;
    public final Activity activity;
    public final Intent intent;

    public DialogDismissAdListener(Dialog dialog, boolean finishActivity, Activity activity, Intent intent) {
        this.dialog = dialog;
        this.finishActivity = finishActivity;
        this.activity = activity;
        this.intent = intent;
    }

    /**
     * Invoked when the interstitial is dismissed.
     */
    @Override
    public void onInterstitialDismissed(Ad ad) {
        if (this.finishActivity) {
            this.dialog.dismiss();
            this.activity.startActivity(this.intent);
            this.activity.finish();
        } else {
            this.dialog.dismiss();
            this.activity.startActivity(this.intent);

        }
    }

    /**
     * Invoked when the interstitial is displayed.
     */
    @Override
    public void onInterstitialDisplayed(Ad ad) {
        this.dialog.dismiss();
    }

    /**
     * Invoked when an ad has loaded.
     */
    @Override
    public void onAdLoaded(Ad ad) {
    }

    /**
     * Invoked when an ad has been clicked by the user.
     */
    @Override
    public void onAdClicked(Ad ad) {
        this.dialog.dismiss();
    }

    /**
     * Invoked when an impression is logged.
     */
    @Override
    public void onLoggingImpression(Ad ad) {
    }

    /**
     * Invoked when the ad reports an error.
     */
    @Override
    public void onError(Ad ad, AdError adError) {
        this.dialog.dismiss();
    }
}

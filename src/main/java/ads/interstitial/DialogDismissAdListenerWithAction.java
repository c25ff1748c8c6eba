package ads.interstitial;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

/**
 * Like DialogDismissAdListener, but an action of "empty" suppresses navigation when the
 * interstitial is dismissed.
 */
public final class DialogDismissAdListenerWithAction implements InterstitialAdListener {
    public final Dialog dialog;
    public final String action;
    public final boolean finishActivity;
    public final Activity activity;
    public final Intent intent;

    public DialogDismissAdListenerWithAction(Dialog dialog, String action, boolean finishActivity, Activity activity, Intent intent) {
        this.dialog = dialog;
        this.action = action;
        this.finishActivity = finishActivity;
        this.activity = activity;
        this.intent = intent;
    }

    /**
     * Invoked when the interstitial is dismissed.
     */
    @Override
    public void onInterstitialDismissed(Ad ad) {
        if ("empty".equals(this.action)) {
            if (!this.finishActivity) {
                this.dialog.dismiss();
                return;
            }

            this.dialog.dismiss();
        } else if (!this.finishActivity) {
            this.dialog.dismiss();
            this.activity.startActivity(this.intent);
            return;
        } else {
            this.dialog.dismiss();
            this.activity.startActivity(this.intent);
        }

        this.activity.finish();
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

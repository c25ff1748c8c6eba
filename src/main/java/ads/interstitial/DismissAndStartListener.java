/*
 * A Google Mobile Ads listener: when the ad closes, it dismisses the stored dialog and then,
 * depending on the action and finishActivity, may start the stored intent and finish the activity.
 */
package ads.interstitial;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

/**
 * Holds everything onAdClosed() needs to close the dialog and optionally navigate.
 */
public final class DismissAndStartListener extends com.google.android.gms.ads.AdListener {
    public final String action;
    public final boolean finishActivity;
    public final Dialog dialog;
    public final Activity activity;
    public final Intent intent;

    public DismissAndStartListener(String action, boolean finishActivity, Dialog dialog, Activity activity, Intent intent) {
        this.action = action;
        this.finishActivity = finishActivity;
        this.dialog = dialog;
        this.activity = activity;
        this.intent = intent;
    }

    @Override
    public void onAdClicked() {
    }

    @Override
    public void onAdClosed() {
        // Four cases: "empty" without finish only dismisses, and "empty" with finish dismisses
        // then finishes. Any other action, null included, dismisses and starts the intent, and
        // also finishes when finishActivity is true.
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
}

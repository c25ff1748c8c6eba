/*
 * Holds six values so that a deferred call can replay them: run() passes all of them unchanged to
 * InterstitialAdManager.handleAdAction, then calls toggleLoadingDialog with false for the same
 * dialog and activity.
 */
package ads.interstitial;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

public final class DelayedDialogRunnable implements Runnable {

    public final Activity activity;
    public final Intent intent;
    public final String action;
    public final String message;
    public final boolean finishActivity;
    public final Dialog dialog;

    public DelayedDialogRunnable(Activity activity, Intent intent, String action, String message, boolean finishActivity, Dialog dialog) {
        this.activity = activity;
        this.intent = intent;
        this.action = action;
        this.message = message;
        this.finishActivity = finishActivity;
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        InterstitialAdManager.handleAdAction(
                this.activity,
                this.intent,
                this.action,
                this.message,
                this.finishActivity,
                this.dialog
        );
        // Runs only after handleAdAction returns, so the toggle sees whatever dialog state that
        // call left.
        InterstitialAdManager.toggleLoadingDialog(this.dialog, this.activity, false);
    }
}

package ads.interstitial;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

/**
 * Same dismissal and navigation rules as DismissAndStartListener, with its values captured at
 * construction.
 */
public final class DismissAndStartListenerSecondary extends com.google.android.gms.ads.AdListener {

    public final String action;
    public final boolean finishActivity;
    public final Dialog dialog;
    public final Activity activity;
    public final Intent intent;

    public DismissAndStartListenerSecondary(String action, boolean finishActivity, Dialog dialog, Activity activity, Intent intent) {
        super();
        this.action = action;
        this.finishActivity = finishActivity;
        this.dialog = dialog;
        this.activity = activity;
        this.intent = intent;
    }

    @Override
    public void onAdClicked() {
    }

    /**
     * Dismisses the dialog first. An action of "empty" starts nothing; any other value, null
     * included, starts intent. finish() runs only when finishActivity is true.
     */
    @Override
    public void onAdClosed() {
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

/*
 * Closes the dialog and opens this app's store page, trying the market scheme first and falling
 * back to a web link when no activity can handle that scheme.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.alvatra.cleaner.phone.cleaner.speed.booster.Activities.MainActivity;

public final class RateAppListener implements View.OnClickListener {
    public final MainActivity activity;
    public final Dialog dialog;

    public RateAppListener(MainActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        Context context = activity;
        // The page is chosen by the running app's own package name, so no id is hard coded.
        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + context.getPackageName()));
        // These flags keep the store page out of the back stack and let it open in a task of its
        // own.
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException unused) {
            context.startActivity(
                    new Intent(
                            "android.intent.action.VIEW",
                            Uri.parse(
                                    "http://play.google.com/store/apps/details?id=" + context.getPackageName()
                            )
                    )
            );
        }
    }
}

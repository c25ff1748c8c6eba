/*
 * Click handler on the completion screen's rating dialog that closes the dialog and opens this
 * app's store listing. It tries the market scheme first and, when no app handles it, the web store
 * page.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.alvatra.cleaner.phone.cleaner.speed.booster.Activities.CompeletionActivity;

public final class RateAppClickListener implements View.OnClickListener {
    public final CompeletionActivity activity;
    public final Dialog dialog;

    public RateAppClickListener(CompeletionActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
        Context context = this.activity;
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("market://details?id=");
        // The package name is read from the context, so the listing matches the running build's
        // application id.
        stringBuilder.append(context.getPackageName());
        Uri parse = Uri.parse(stringBuilder.toString());
        Intent intent = new Intent("android.intent.action.VIEW", parse);
        // NO_HISTORY keeps the store screen out of the back stack once the user leaves it.
        // NEW_DOCUMENT with MULTIPLE_TASK opens the store in its own task instead of on top of
        // this activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // No store app installed, fall back to the web page.
            StringBuilder stringBuilder2 = new StringBuilder();
            stringBuilder2.append("http://play.google.com/store/apps/details?id=");
            stringBuilder2.append(context.getPackageName());
            context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(stringBuilder2.toString())));
        }
    }
}

/*
 * Click handler on the completion screen's dialog that closes the dialog and offers, through a
 * chooser, an email composer addressed to the support mailbox with a fixed feedback subject.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.alvatra.cleaner.phone.cleaner.speed.booster.Activities.CompeletionActivity;

public final class FeedbackClickListener implements View.OnClickListener {
    public final CompeletionActivity activity;
    public final Dialog dialog;

    public FeedbackClickListener(CompeletionActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
        Context context = this.activity;
        try {
            // A SENDTO intent with a mailto URI limits the choices to mail apps; any exception
            // while starting it is caught and printed instead of propagating.
            Intent intent = new Intent("android.intent.action.SENDTO", Uri.fromParts("mailto", "support@company.example", null));
            intent.putExtra("android.intent.extra.SUBJECT", "Feedback Expert Cleaner");
            context.startActivity(Intent.createChooser(intent, null));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

/*
 * Click handler that closes the AppsManager's uninstallDialog, reading the field at click time so
 * whichever dialog it holds then is the one dismissed.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.view.View;

import com.alvatra.cleaner.phone.cleaner.speed.booster.Activities.AppsManager;

public final class AppsDialogDismissListener implements View.OnClickListener {
    public final AppsManager manager;

    public AppsDialogDismissListener(AppsManager appsManager) {
        this.manager = appsManager;
    }

    @Override
    public final void onClick(View view) {
        Dialog dialog = this.manager.uninstallDialog;
        dialog.dismiss();
    }
}

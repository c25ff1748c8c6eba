/*
 * Handles the two buttons of AppDetailsActivity's uninstallDialog. Index 0 dismisses it and starts
 * the system uninstall flow for the package shown, and index 1 only dismisses it.
 */
package unnamed;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.alvatra.cleaner.phone.cleaner.speed.booster.Activities.AppDetailsActivity;

public final class UninstallClickListener implements View.OnClickListener {

  public final int index;
  public final Object activity;

  public UninstallClickListener(int index, Object activity) {
    this.index = index;
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    switch (index) {
      case 0:
        Dialog dialog = (((AppDetailsActivity)activity).uninstallDialog);
        dialog.dismiss();
        Intent intent = new Intent(
            Intent.ACTION_UNINSTALL_PACKAGE);
        // The package: URI names the app that ACTION_UNINSTALL_PACKAGE should remove.
        intent.setData(Uri.parse("package:" + ((AppDetailsActivity)activity).getAppInfo().packageName));
        // EXTRA_RETURN_RESULT asks the uninstaller to report success or failure, which comes back
        // to the activity under uninstallRequestCode.
        intent.putExtra(Intent.EXTRA_RETURN_RESULT, true);
        ((AppDetailsActivity)activity).startActivityForResult(
            intent, ((AppDetailsActivity)activity).uninstallRequestCode);
        return;
      case 1: {
        Dialog uninstallDialog =
            (((AppDetailsActivity)activity).uninstallDialog);
        uninstallDialog.dismiss();
        return;
      }
      default:
        // Any other index raises a NullPointerException.
        throw null;
    }
  }
}

/*
 * Handles two buttons on AppDetailsActivity's successDialog, chosen by index. Both dismiss the
 * dialog, start another activity and finish AppDetailsActivity, so it leaves the back stack.
 */
package unnamed;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.alvatra.cleaner.phone.cleaner.speed.booster.Activities.AppDetailsActivity;
import com.alvatra.cleaner.phone.cleaner.speed.booster.Activities.AppsManager;
import com.alvatra.cleaner.phone.cleaner.speed.booster.Activities.PowerSaverActivity;

public final class AppDetailsNavListener implements View.OnClickListener {

  public final int index;
  public final Object activity;

  public AppDetailsNavListener(int index, Object activity) {
    this.index = index;
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    switch (index) {
      case 0: {
        // activity is stored as Object and cast on each use; any object other than an
        // AppDetailsActivity makes the cast throw ClassCastException.
        Dialog dialog = (((AppDetailsActivity)activity).successDialog);
        dialog.dismiss();
        Intent intent = new Intent(((AppDetailsActivity) activity),
            AppsManager.class);
        ((AppDetailsActivity)activity).startActivity(intent);
        ((AppDetailsActivity)activity).finish();
        return;
      }
      // Same steps as index 0, but the target is PowerSaverActivity.
      case 1: {
        Dialog dialog = (((AppDetailsActivity)activity).successDialog);
        dialog.dismiss();
        Intent powerSaverIntent = new Intent(((AppDetailsActivity)activity), PowerSaverActivity.class);
        ((AppDetailsActivity)activity).startActivity(powerSaverIntent);
        ((AppDetailsActivity)activity).finish();
        return;
      }
      default:
        // throw null raises a NullPointerException for any other index.
        throw null;
    }
  }
}

/*
 * Handles the two buttons of MainActivity's exitDialog, chosen by index. Index 0 only dismisses
 * the dialog. Index 1 also finishes the activity and, through finishAffinity, the activities below
 * it in the task.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import com.alvatra.cleaner.phone.cleaner.speed.booster.Activities.MainActivity;

public final class MainExitListener implements View.OnClickListener {

  public final int index;
  public final Object activity;

  public MainExitListener(int index, Object activity) {
    this.index = index;
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    switch (index) {
      case 0: {
        Dialog exitDialog = (((MainActivity)activity).exitDialog);
        exitDialog.dismiss();
        return;
      }
      case 1: {
        Dialog exitDialog = (((MainActivity)activity).exitDialog);
        exitDialog.dismiss();
        ((MainActivity)activity).finish();
        ((MainActivity)activity).finishAffinity();
        return;
      }
      default:
        // Any other index raises a NullPointerException.
        throw null;
    }
  }
}

/*
 * Handles both buttons of the file-list delete dialog. Each one dismisses
 * FilesListActivity.deleteDialog, and kind 0 then launches a FilesListDeleteCoroutine on the
 * activity's scope.
 */
package unnamed;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import android.app.Dialog;
import android.view.View;

import com.alvatra.cleaner.phone.cleaner.speed.booster.Activities.FilesListActivity;

import app.ui.listeners.FilesListDeleteCoroutine;

public final class FilesDialogClickListener implements View.OnClickListener {
  // Selects the action: 0 dismisses the dialog and launches the coroutine, 1 only dismisses it.
  public final int kind;
  /**
   * Held as Object and cast to FilesListActivity on each click, so any other type fails with
   * ClassCastException.
   */
  public final Object activity;

  public FilesDialogClickListener(int kind, Object activity) {
    this.kind = kind;
    this.activity = activity;
  }

  @Override // android.view.View.OnClickListener
  public final void onClick(View view) {
    if (kind == 0) {
      Dialog dialog = ((FilesListActivity) this.activity).deleteDialog;
      // deleteDialog must already be set when the click arrives; if it is null, this throws before
      // anything else runs.
      Intrinsics.checkNotNull(dialog);
      dialog.dismiss();
      FilesListActivity filesListActivity = (FilesListActivity) this.activity;
      // Launched only after the dismiss, and tied to getScope(), so cancelling that scope cancels
      // the delete work.
      BuildersKt.launch(filesListActivity.getScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FilesListDeleteCoroutine(filesListActivity, null));
    } else if (kind == 1) {
      Dialog dialog = ((FilesListActivity) this.activity).deleteDialog;
      Intrinsics.checkNotNull(dialog);
      dialog.dismiss();
    } else {
      // Any kind other than 0 or 1 throws NullPointerException.
      throw null;
    }
  }
}

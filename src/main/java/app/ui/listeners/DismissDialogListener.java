/*
 * Closes the file-open dialog of FilesListActivity when the view this listener is set on is
 * clicked.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.view.View;

import com.alvatra.cleaner.phone.cleaner.speed.booster.Activities.FilesListActivity;

import kotlin.jvm.internal.Intrinsics;

public final class DismissDialogListener implements View.OnClickListener {

    public final FilesListActivity activity;

    public DismissDialogListener(FilesListActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Dialog dialog = this.activity.fileOpenDialog;
        // The dialog is read from the activity at click time, not at construction; if that field
        // is null, checkNotNull throws NullPointerException.
        Intrinsics.checkNotNull(dialog);
        dialog.dismiss();
    }
}

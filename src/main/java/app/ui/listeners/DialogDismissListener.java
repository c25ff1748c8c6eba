/*
 * Click listener that dismisses the dialog given at construction whenever a view it is set on is
 * clicked.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.view.View;

public final class DialogDismissListener implements View.OnClickListener {
    public final Dialog dialog;

    public DialogDismissListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // The clicked view is ignored, so one instance can serve several views.
        this.dialog.dismiss();
    }
}

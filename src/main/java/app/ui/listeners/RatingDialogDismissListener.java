package app.ui.listeners;

import android.app.Dialog;
import android.view.View;

/**
 * Click listener whose only action is dismissing the dialog it was built with.
 */
public final class RatingDialogDismissListener implements View.OnClickListener {
    public final Dialog dialog;

    public RatingDialogDismissListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}

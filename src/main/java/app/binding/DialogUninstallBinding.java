/*
 * inflate builds dialog_uninstall without a parent, and the private constructor looks up the allow
 * and cancel buttons, storing both as final fields. Instances come only from inflate.
 */
package app.binding;

import android.view.LayoutInflater;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.alvatra.cleaner.phone.cleaner.speed.booster.R;

/**
 * The binding of dialog_uninstall, the confirmation AppsManager and AppDetailsActivity show
 * before an uninstall.
 */
public final class DialogUninstallBinding {
  public final ConstraintLayout root;
  public final AppCompatButton btnAllow;
  public final AppCompatButton btnCancel;

  private DialogUninstallBinding(ConstraintLayout root) {
    this.root = root;
    this.btnAllow = root.findViewById(R.id.btnAllow);
    this.btnCancel = root.findViewById(R.id.btnCancel);
  }

  /**
   * Each call inflates a fresh, unattached tree, so every dialog needs its own binding. The cast
   * fails if the layout's root is not a ConstraintLayout.
   */
  public static DialogUninstallBinding inflate(LayoutInflater inflater) {
    return new DialogUninstallBinding((ConstraintLayout) inflater.inflate(R.layout.dialog_uninstall, null, false));
  }
}

/*
 * inflate passes parent and attachToParent straight to LayoutInflater. The private constructor
 * then looks up the delete and cancel buttons and stores both as final fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.alvatra.cleaner.phone.cleaner.speed.booster.R;

/**
 * The binding of dialog_delete, the confirmation FilesListActivity shows before deleting.
 */
public final class DialogDeleteBinding {
  public final ConstraintLayout root;
  public final AppCompatButton btnDelete;
  public final AppCompatButton btnCancel;

  private DialogDeleteBinding(ConstraintLayout root) {
    this.root = root;
    this.btnDelete = root.findViewById(R.id.btnDelete);
    this.btnCancel = root.findViewById(R.id.btnCancel);
  }

  /**
   * With attachToParent true, LayoutInflater returns the parent, not the inflated root, so the
   * cast and both lookups apply to the parent. With false, a non-null parent only supplies layout
   * params.
   */
  public static DialogDeleteBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    return new DialogDeleteBinding((ConstraintLayout) inflater.inflate(R.layout.dialog_delete, parent, attachToParent));
  }
}

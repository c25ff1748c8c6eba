package app.binding;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class ActionButtonsBinding {

  public final ConstraintLayout rootView;

  public final AppCompatButton button;

  /**
   * button is the third argument, named linearLayout. The constraint layout and all text views are
   * accepted but not stored.
   */
  public ActionButtonsBinding(ConstraintLayout rootView, AppCompatTextView textView, AppCompatButton linearLayout, ConstraintLayout view, AppCompatTextView secondTextView, AppCompatTextView layoutDia, AppCompatTextView thirdTextView, AppCompatTextView llDetermineBtn, AppCompatTextView dialogTitleText, AppCompatTextView dialogContentText) {
    this.rootView = rootView;
    this.button = linearLayout;
  }
}

package app.binding;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class ActivityWelcomeBinding {

  public final ConstraintLayout rootView;

  public final AppCompatButton btnContinue;

  /**
   * Only the continue button is kept. The constraint layout and all text views are
   * accepted but not stored.
   */
  public ActivityWelcomeBinding(ConstraintLayout rootView, AppCompatTextView appCompatTextView, AppCompatButton btnContinue, ConstraintLayout consIcon, AppCompatTextView tvByContinue, AppCompatTextView tvEfficient, AppCompatTextView tvOur, AppCompatTextView tvPhone, AppCompatTextView tvPrivacy, AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
  }
}

/*
 * Holds the congratulation screen's root, its go-home button and its back image as final fields.
 * There is no inflate method, so a caller finds the seven views and passes them in constructor
 * order. Only three are kept, so the rest need only match their types.
 */
package app.binding;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class ActivityCongratulationBinding {

  public final ConstraintLayout root;

  public final AppCompatButton btnGOHome;

  public final AppCompatImageView imgBack;

  /**
   * The text views (appCompatTextView7 and tvCongrats), constTask and imgCongrats are
   * accepted but not stored.
   */
  public ActivityCongratulationBinding(ConstraintLayout root, AppCompatTextView appCompatTextView7, AppCompatButton btnGOHome, ConstraintLayout constTask, AppCompatImageView imgBack, AppCompatImageView imgCongrats, AppCompatTextView tvCongrats) {
    this.root = root;
    this.btnGOHome = btnGOHome;
    this.imgBack = imgBack;
  }

}

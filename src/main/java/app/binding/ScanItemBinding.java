package app.binding;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;

public final class ScanItemBinding {

  public final ConstraintLayout rootView;

  public final LottieAnimationView animationView;

  public final AppCompatTextView secondTextView;

  public final AppCompatTextView firstTextView;

  /**
   * Argument order differs from field naming: firstTextView is the third argument and
   * secondTextView the fourth.
   */
  public ScanItemBinding(ConstraintLayout rootView, LottieAnimationView animationView, AppCompatTextView firstTextView, AppCompatTextView secondTextView) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.firstTextView = firstTextView;
    this.secondTextView = secondTextView;
  }

}

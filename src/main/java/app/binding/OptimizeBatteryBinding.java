/*
 * Holds the views the caller hands in and looks nothing up itself. Each of the three content views
 * is stored twice, once under a generic name and once under the name the fragment reads, so the
 * two names of a pair always refer to one view.
 */
package app.binding;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;

public final class OptimizeBatteryBinding {

  public final ConstraintLayout rootView;

  public final LottieAnimationView animationView;

  public final AppCompatTextView secondTextView;

  public final AppCompatTextView firstTextView;

  /** The names OptimizeBatteryFragment reads the same views under. */
  public final LottieAnimationView deletingAnimation;

  public final AppCompatTextView tvBoostingCount;

  public final AppCompatTextView tvBoosting;

  /**
   * Argument order differs from field naming: firstTextView is the third argument and
   * secondTextView the fourth.
   */
  public OptimizeBatteryBinding(ConstraintLayout rootView, LottieAnimationView animationView, AppCompatTextView firstTextView, AppCompatTextView secondTextView) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.firstTextView = firstTextView;
    this.secondTextView = secondTextView;
    // The pairing follows argument position: a call site that swaps the third and fourth arguments
    // swaps both firstTextView and tvBoosting with their counterparts.
    this.deletingAnimation = animationView;
    this.tvBoosting = firstTextView;
    this.tvBoostingCount = secondTextView;
  }

  public ConstraintLayout getRoot() {
    // Returns the rootView argument unchanged; this binding never attaches it.
    return rootView;
  }

}

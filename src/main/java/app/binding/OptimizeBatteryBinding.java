package app.binding;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;

public final class OptimizeBatteryBinding {

  public final ConstraintLayout rootView;

  public final LottieAnimationView deletingAnimation;

  public final AppCompatTextView tvBoostingCount;

  public final AppCompatTextView tvBoosting;

  /**
   * Argument order differs from field order: tvBoosting is the third argument and
   * tvBoostingCount the fourth.
   */
  public OptimizeBatteryBinding(ConstraintLayout rootView, LottieAnimationView deletingAnimation, AppCompatTextView tvBoosting, AppCompatTextView tvBoostingCount) {
    this.rootView = rootView;
    this.deletingAnimation = deletingAnimation;
    this.tvBoosting = tvBoosting;
    this.tvBoostingCount = tvBoostingCount;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

}

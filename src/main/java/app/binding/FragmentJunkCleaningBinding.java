package app.binding;

import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;

public final class FragmentJunkCleaningBinding {

  public final ConstraintLayout root;

  public final AppCompatTextView tvCleaning;

  public final ConstraintLayout progressDialog;

  public final LottieAnimationView animationView;

  /**
   * Only the root, animation, progress dialog and cleaning text are kept. The progress bar and
   * second text view are accepted and dropped.
   */
  public FragmentJunkCleaningBinding(ConstraintLayout root, LottieAnimationView animationView, ProgressBar progressBars, ConstraintLayout progressDialog, AppCompatTextView tvCleaning, TextView tvProgress) {
    this.root = root;
    this.animationView = animationView;
    this.progressDialog = progressDialog;
    this.tvCleaning = tvCleaning;
  }

}

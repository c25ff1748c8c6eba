package app.binding;

import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;

public final class CleanerCardBinding {

  public final ConstraintLayout rootView;

  public final AppCompatTextView textView;

  public final ConstraintLayout contentLayout;

  public final LottieAnimationView animationView;

  /**
   * Only the root, animation, content layout and first text view are kept. The progress bar and
   * second text view are accepted and dropped.
   */
  public CleanerCardBinding(ConstraintLayout rootView, LottieAnimationView animationView, ProgressBar progressBar, ConstraintLayout contentLayout, AppCompatTextView textView, TextView secondTextView) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.contentLayout = contentLayout;
    this.textView = textView;
  }

}

package app.binding;

import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;

public final class FragmentJunkCleaningBinding {

  public final ConstraintLayout rootView;

  public final AppCompatTextView textView;

  public final ConstraintLayout contentLayout;

  public final LottieAnimationView animationView;

  /** The names JunkCleaningFragment and JunkFilesUpdater read the same views under. */
  public final ConstraintLayout root;

  public final AppCompatTextView title;

  public final ConstraintLayout container;

  public final LottieAnimationView animation;

  /** The names InstalledAppsCoroutine reads them under. */
  public final LottieAnimationView lottieView;

  public final AppCompatTextView tvStatus;

  public final ConstraintLayout progressDialog;

  /**
   * Only the root, animation, content layout and first text view are kept. The progress bar and
   * second text view are accepted and dropped.
   */
  public FragmentJunkCleaningBinding(ConstraintLayout rootView, LottieAnimationView animationView, ProgressBar progressBar, ConstraintLayout contentLayout, AppCompatTextView textView, TextView secondTextView) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.contentLayout = contentLayout;
    this.textView = textView;
    this.root = rootView;
    this.title = this.tvStatus = textView;
    this.container = this.progressDialog = contentLayout;
    this.animation = this.lottieView = animationView;
  }

}

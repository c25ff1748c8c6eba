package app.binding;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class ButtonRowBinding {

  public final ConstraintLayout rootView;

  public final AppCompatButton button;

  public final AppCompatImageView imageView;

  /** The names CongratulationActivity reads for the same views. */
  public final ConstraintLayout root;

  public final AppCompatButton actionButton;

  public final AppCompatImageView iconView;

  /**
   * imageView is taken from textAudioSizee2. The text views, linearLayout and textAudioTitleee are
   * accepted but not stored.
   */
  public ButtonRowBinding(ConstraintLayout rootView, AppCompatTextView view, AppCompatButton button, ConstraintLayout linearLayout, AppCompatImageView textAudioSizee2, AppCompatImageView textAudioTitleee, AppCompatTextView textAudioDurationee) {
    this.rootView = rootView;
    this.button = button;
    this.imageView = textAudioSizee2;
    this.root = rootView;
    this.actionButton = button;
    this.iconView = textAudioSizee2;
  }

}

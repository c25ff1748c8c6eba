package app.binding;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class ButtonRowBinding {

  public final ConstraintLayout rootView;

  public final AppCompatButton button;

  public final AppCompatImageView imageView;

  /**
   * imageView is taken from textAudioSizee2. The text views, linearLayout and textAudioTitleee are
   * accepted but not stored.
   */
  public ButtonRowBinding(ConstraintLayout rootView, AppCompatTextView view, AppCompatButton button, ConstraintLayout linearLayout, AppCompatImageView textAudioSizee2, AppCompatImageView textAudioTitleee, AppCompatTextView textAudioDurationee) {
    this.rootView = rootView;
    this.button = button;
    this.imageView = textAudioSizee2;
  }

}

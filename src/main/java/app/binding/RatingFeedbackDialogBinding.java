/*
 * Inflates rating_feedback_dialog with no parent and resolves its cancel and feedback buttons
 * once. inflate is the only way to build one, and the cast throws if the layout's root is not a
 * ConstraintLayout.
 */
package app.binding;

import android.view.LayoutInflater;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.alvatra.cleaner.phone.cleaner.speed.booster.R;

/** View binding of R.layout.rating_feedback_dialog: the low-rating dialog. */
public final class RatingFeedbackDialogBinding {
  public final ConstraintLayout root;

  public final AppCompatButton cancelButton;

  public final AppCompatButton feedbackButton;

  private RatingFeedbackDialogBinding(ConstraintLayout root) {
    // This class has no getRoot; callers read the public root field instead.
    this.root = root;
    this.cancelButton = root.findViewById(R.id.cancelButton);
    this.feedbackButton = root.findViewById(R.id.feedbackButton);
  }

  public static RatingFeedbackDialogBinding inflate(LayoutInflater inflater) {
    return new RatingFeedbackDialogBinding((ConstraintLayout) inflater.inflate(R.layout.rating_feedback_dialog, null, false));
  }
}

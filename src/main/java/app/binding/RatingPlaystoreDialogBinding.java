/*
 * Inflates rating_playstore_dialog with no parent and resolves its later and rate buttons once.
 * The private constructor leaves inflate as the only way to build one, and a root that is not a
 * ConstraintLayout fails the cast.
 */
package app.binding;

import android.view.LayoutInflater;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.alvatra.cleaner.phone.cleaner.speed.booster.R;

/** View binding of R.layout.rating_playstore_dialog: the high-rating dialog. */
public final class RatingPlaystoreDialogBinding {
  public final ConstraintLayout root;

  public final AppCompatButton laterButton;

  public final AppCompatButton rateButton;

  private RatingPlaystoreDialogBinding(ConstraintLayout root) {
    // This class has no getRoot; callers read the public root field directly.
    this.root = root;
    this.laterButton = root.findViewById(R.id.laterButton);
    this.rateButton = root.findViewById(R.id.rateButton);
  }

  public static RatingPlaystoreDialogBinding inflate(LayoutInflater inflater) {
    return new RatingPlaystoreDialogBinding((ConstraintLayout) inflater.inflate(R.layout.rating_playstore_dialog, null, false));
  }
}

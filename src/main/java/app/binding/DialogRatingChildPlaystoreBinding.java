/*
 * inflate builds the dialog layout without a parent, and the private constructor finds its two
 * buttons by id. inflate is the only way to get an instance, and root comes back unattached for
 * the caller to place.
 */
package app.binding;

import android.view.LayoutInflater;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.alvatra.cleaner.phone.cleaner.speed.booster.R;

/** View binding of R.layout.dialog_rating_child_playstore: the home screen's high-rating dialog. */
public final class DialogRatingChildPlaystoreBinding {
  public final ConstraintLayout root;

  public final AppCompatButton dismissButton;

  public final AppCompatButton rateButton;

  /**
   * Lookups happen once, right after inflation. A missing id leaves that button null with no
   * error, and a view of another class throws ClassCastException here.
   */
  private DialogRatingChildPlaystoreBinding(ConstraintLayout root) {
    this.root = root;
    this.dismissButton = root.findViewById(R.id.dismissButton);
    this.rateButton = root.findViewById(R.id.rateButton);
  }

  public static DialogRatingChildPlaystoreBinding inflate(LayoutInflater inflater) {
    return new DialogRatingChildPlaystoreBinding(
        (ConstraintLayout) inflater.inflate(R.layout.dialog_rating_child_playstore, null, false));
  }
}

/*
 * Holds the rating dialog's views, all supplied by the caller, with no lookups of its own. The
 * twelve constructor arguments map one to one onto fields of the same names, so the only rule is
 * their order. btnLater comes before btnRateUs, then the five rating containers from 1 to 5, then
 * consRatingBar, imgrating, tvdesc and tvheading.
 */
package app.binding;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

/** View binding of R.layout.rating_dialog, the home screen's five-star rating dialog. */
public final class RatingDialogBinding {
  public final ConstraintLayout rootView;
  public final AppCompatButton btnLater;
  public final AppCompatButton btnRateUs;
  public final ConstraintLayout consRating1;
  public final ConstraintLayout consRating2;
  public final ConstraintLayout consRating3;
  public final ConstraintLayout consRating4;
  public final ConstraintLayout consRating5;
  public final ConstraintLayout consRatingBar;
  public final AppCompatImageView imgrating;
  public final AppCompatTextView tvdesc;
  public final AppCompatTextView tvheading;

  /**
   * Nothing here is checked; a null argument is stored and fails only when its field is used.
   */
  public RatingDialogBinding(ConstraintLayout rootView, AppCompatButton btnLater, AppCompatButton btnRateUs,
      ConstraintLayout consRating1, ConstraintLayout consRating2, ConstraintLayout consRating3,
      ConstraintLayout consRating4, ConstraintLayout consRating5, ConstraintLayout consRatingBar,
      AppCompatImageView imgrating, AppCompatTextView tvdesc, AppCompatTextView tvheading) {
    this.rootView = rootView;
    this.btnLater = btnLater;
    this.btnRateUs = btnRateUs;
    this.consRating1 = consRating1;
    this.consRating2 = consRating2;
    this.consRating3 = consRating3;
    this.consRating4 = consRating4;
    this.consRating5 = consRating5;
    this.consRatingBar = consRatingBar;
    this.imgrating = imgrating;
    this.tvdesc = tvdesc;
    this.tvheading = tvheading;
  }

  /**
   * Returns the rootView argument unchanged, for the caller to use as the dialog's content.
   */
  public ConstraintLayout getRoot() {
    return rootView;
  }
}

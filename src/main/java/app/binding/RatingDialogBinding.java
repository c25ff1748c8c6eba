package app.binding;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

/** The rating dialog's binding under the name MenuClickListener builds it by. */
public final class RatingDialogBinding extends DialogRatingBinding {
  public RatingDialogBinding(ConstraintLayout rootView, AppCompatButton btnLater, AppCompatButton btnRateUs,
      ConstraintLayout consRating1, ConstraintLayout consRating2, ConstraintLayout consRating3,
      ConstraintLayout consRating4, ConstraintLayout consRating5, ConstraintLayout consRatingBar,
      AppCompatImageView imgrating, AppCompatTextView tvdesc, AppCompatTextView tvheading) {
    super(rootView, btnLater, btnRateUs, consRating1, consRating2, consRating3, consRating4, consRating5,
        consRatingBar, imgrating, tvdesc, tvheading);
  }
}

/*
 * Drives a five-row star-rating dialog. Each star kind stores its count in a shared Ref.IntRef and
 * retints all five rows, giving rows 1 to n app_main_color and the rest white_rating_color_bg, so
 * the highlight matches the stored count. The submit kind reads that count and does one of three
 * things: shows a warning toast, hands a low rating to MainActivity.onLowRating, or replaces the
 * dialog with a full-screen prompt. That prompt's two buttons get their own listeners. Each button
 * has its own instance, and the star and submit instances of one dialog must hold the same IntRef.
 */
package unnamed;

import androidx.core.content.ContextCompat;

import kotlin.jvm.internal.Intrinsics;

import android.app.Dialog;
import android.content.res.ColorStateList;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.alvatra.cleaner.phone.cleaner.speed.booster.Activities.MainActivity;
import com.alvatra.cleaner.phone.cleaner.speed.booster.R;

import java.util.Objects;

import app.binding.DialogRatingChildPlaystoreBinding;
import app.binding.RatingDialogBinding;
import app.ui.listeners.DialogDismissListener;
import app.ui.listeners.RateAppListener;

import kotlin.jvm.internal.Ref;

public final class RatingClickListener implements View.OnClickListener {
  // Selects the action: 0-4 pick one to five stars, 5 submits the rating.
  public final int kind;
  /**
   * Cast to MainActivity wherever it is used: as the context for resolving colors and for the
   * toast, as the receiver of onLowRating, and as the owner of the new dialog.
   */
  public final Object activity;
  /**
   * The element field of this holder stores the chosen star count, with 0 meaning none yet. The star
   * listeners and the submit listener of one dialog must share this instance, or submit reads a
   * stale value.
   */
  public final Object selectedRating;
  /**
   * For kinds 0-4 this is the RatingDialogBinding whose rows get tinted; for kind 5 it is the
   * rating Dialog to dismiss.
   */
  public final Object target;

  /**
   * Nothing is checked here; a wrong type for activity, selectedRating or target only shows up as
   * a ClassCastException on the first click.
   */
  public RatingClickListener(int kind, Object activity, Object selectedRating, Object target) {
    this.kind = kind;
    this.activity = activity;
    this.selectedRating = selectedRating;
    this.target = target;
  }

  @Override // android.view.View.OnClickListener
  public final void onClick(View view) {
    // Kind k stores k + 1. For example, kind 2 stores 3, so rows 1 to 3 get the main color and
    // rows 4 and 5 get the white background.
    if (kind == 0) {
      ((Ref.IntRef) this.selectedRating).element = 1;
      // Every star branch retints all five rows, not only the changed ones, so choosing a lower
      // count after a higher one clears the extra highlight. Tapping five and then two leaves rows
      // 3 to 5 white.
      ViewGroup row1 = ((RatingDialogBinding) this.target).consRating1;
      // The string is only the message thrown if the field is null; it is not looked up.
      Intrinsics.checkNotNullExpressionValue(row1, "binding_rating.consRating1");
      // Resolves the color through the activity context and wraps it in a single-state
      // ColorStateList, which replaces whatever tint the row had.
      row1.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor((MainActivity) this.activity, R.color.app_main_color)));
      ViewGroup row2 = ((RatingDialogBinding) this.target).consRating2;
      Intrinsics.checkNotNullExpressionValue(row2, "binding_rating.consRating2");
      // Rows above the chosen count get white_rating_color_bg.
      row2.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor((MainActivity) this.activity, R.color.white_rating_color_bg)));
      ViewGroup row3 = ((RatingDialogBinding) this.target).consRating3;
      Intrinsics.checkNotNullExpressionValue(row3, "binding_rating.consRating3");
      row3.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor((MainActivity) this.activity, R.color.white_rating_color_bg)));
      ViewGroup row4 = ((RatingDialogBinding) this.target).consRating4;
      Intrinsics.checkNotNullExpressionValue(row4, "binding_rating.consRating4");
      row4.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor((MainActivity) this.activity, R.color.white_rating_color_bg)));
      ViewGroup row5 = ((RatingDialogBinding) this.target).consRating5;
      Intrinsics.checkNotNullExpressionValue(row5, "binding_rating.consRating5");
      row5.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor((MainActivity) this.activity, R.color.white_rating_color_bg)));
    } else if (kind == 1) {
      ((Ref.IntRef) this.selectedRating).element = 2;
      // Two stars: rows 1 and 2 get the main color, and rows 3 to 5 stay white.
      ViewGroup row1 = ((RatingDialogBinding) this.target).consRating1;
      Intrinsics.checkNotNullExpressionValue(row1, "binding_rating.consRating1");
      row1.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor((MainActivity) this.activity, R.color.app_main_color)));
      ViewGroup row2 = ((RatingDialogBinding) this.target).consRating2;
      Intrinsics.checkNotNullExpressionValue(row2, "binding_rating.consRating2");
      row2.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor((MainActivity) this.activity, R.color.app_main_color)));
      ViewGroup row3 = ((RatingDialogBinding) this.target).consRating3;
      Intrinsics.checkNotNullExpressionValue(row3, "binding_rating.consRating3");
      row3.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor((MainActivity) this.activity, R.color.white_rating_color_bg)));
      ViewGroup row4 = ((RatingDialogBinding) this.target).consRating4;
      Intrinsics.checkNotNullExpressionValue(row4, "binding_rating.consRating4");
      row4.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor((MainActivity) this.activity, R.color.white_rating_color_bg)));
      ViewGroup row5 = ((RatingDialogBinding) this.target).consRating5;
      Intrinsics.checkNotNullExpressionValue(row5, "binding_rating.consRating5");
      row5.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor((MainActivity) this.activity, R.color.white_rating_color_bg)));
    } else if (kind == 2) {
      ((Ref.IntRef) this.selectedRating).element = 3;
      // Three stars: rows 1 to 3 are highlighted.
      ViewGroup row1 = ((RatingDialogBinding) this.target).consRating1;
      Intrinsics.checkNotNullExpressionValue(row1, "binding_rating.consRating1");
      row1.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor((MainActivity) this.activity, R.color.app_main_color)));
      ViewGroup row2 = ((RatingDialogBinding) this.target).consRating2;
      Intrinsics.checkNotNullExpressionValue(row2, "binding_rating.consRating2");
      row2.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor((MainActivity) this.activity, R.color.app_main_color)));
      ViewGroup row3 = ((RatingDialogBinding) this.target).consRating3;
      Intrinsics.checkNotNullExpressionValue(row3, "binding_rating.consRating3");
      row3.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor((MainActivity) this.activity, R.color.app_main_color)));
      ViewGroup row4 = ((RatingDialogBinding) this.target).consRating4;
      Intrinsics.checkNotNullExpressionValue(row4, "binding_rating.consRating4");
      row4.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor((MainActivity) this.activity, R.color.white_rating_color_bg)));
      ViewGroup row5 = ((RatingDialogBinding) this.target).consRating5;
      Intrinsics.checkNotNullExpressionValue(row5, "binding_rating.consRating5");
      row5.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor((MainActivity) this.activity, R.color.white_rating_color_bg)));
    } else if (kind == 3) {
      ((Ref.IntRef) this.selectedRating).element = 4;
      // Four stars: only row 5 stays white.
      ViewGroup row1 = ((RatingDialogBinding) this.target).consRating1;
      Intrinsics.checkNotNullExpressionValue(row1, "binding_rating.consRating1");
      row1.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor((MainActivity) this.activity, R.color.app_main_color)));
      ViewGroup row2 = ((RatingDialogBinding) this.target).consRating2;
      Intrinsics.checkNotNullExpressionValue(row2, "binding_rating.consRating2");
      row2.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor((MainActivity) this.activity, R.color.app_main_color)));
      ViewGroup row3 = ((RatingDialogBinding) this.target).consRating3;
      Intrinsics.checkNotNullExpressionValue(row3, "binding_rating.consRating3");
      row3.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor((MainActivity) this.activity, R.color.app_main_color)));
      ViewGroup row4 = ((RatingDialogBinding) this.target).consRating4;
      Intrinsics.checkNotNullExpressionValue(row4, "binding_rating.consRating4");
      row4.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor((MainActivity) this.activity, R.color.app_main_color)));
      ViewGroup row5 = ((RatingDialogBinding) this.target).consRating5;
      Intrinsics.checkNotNullExpressionValue(row5, "binding_rating.consRating5");
      row5.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor((MainActivity) this.activity, R.color.white_rating_color_bg)));
    } else if (kind == 4) {
      ((Ref.IntRef) this.selectedRating).element = 5;
      // Five stars: every row gets the main color and none stays white.
      ViewGroup row1 = ((RatingDialogBinding) this.target).consRating1;
      Intrinsics.checkNotNullExpressionValue(row1, "binding_rating.consRating1");
      row1.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor((MainActivity) this.activity, R.color.app_main_color)));
      ViewGroup row2 = ((RatingDialogBinding) this.target).consRating2;
      Intrinsics.checkNotNullExpressionValue(row2, "binding_rating.consRating2");
      row2.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor((MainActivity) this.activity, R.color.app_main_color)));
      ViewGroup row3 = ((RatingDialogBinding) this.target).consRating3;
      Intrinsics.checkNotNullExpressionValue(row3, "binding_rating.consRating3");
      row3.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor((MainActivity) this.activity, R.color.app_main_color)));
      ViewGroup row4 = ((RatingDialogBinding) this.target).consRating4;
      Intrinsics.checkNotNullExpressionValue(row4, "binding_rating.consRating4");
      row4.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor((MainActivity) this.activity, R.color.app_main_color)));
      ViewGroup row5 = ((RatingDialogBinding) this.target).consRating5;
      Intrinsics.checkNotNullExpressionValue(row5, "binding_rating.consRating5");
      row5.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor((MainActivity) this.activity, R.color.app_main_color)));
    } else if (kind == 5) {
      // stars is the last star count tapped in this dialog, 0 to 5. A count of 1 or 2 closes the
      // dialog and calls onLowRating; 3 to 5 closes it and opens the full-screen store prompt.
      int stars = ((Ref.IntRef) this.selectedRating).element;
      // 0 means no star has been tapped since the holder was created. The dialog stays open and
      // only a short toast appears, so submit can be pressed again. A count of 2 takes the next
      // branch, and 3 falls through to the else.
      if (stars == 0) {
        Toast.makeText((MainActivity) this.activity, "Rate First", Toast.LENGTH_SHORT).show();
      } else if (stars < 3) {
        ((Dialog) this.target).dismiss();
        ((MainActivity) this.activity).onLowRating();
      } else {
        ((Dialog) this.target).dismiss();
        // The rating dialog is already dismissed at this point, so the store prompt replaces it
        // instead of stacking over it.
        MainActivity mainActivity = (MainActivity) this.activity;
        // Throws NullPointerException if activity is null, before the Dialog constructor receives
        // it.
        Objects.requireNonNull(mainActivity);
        // The full-screen, no-title theme covers the screen, and the setLayout call below also
        // forces MATCH_PARENT in both directions.
        Dialog dialog = new Dialog(mainActivity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        // Inflated from the activity's layout inflater; setContentView then attaches the root as
        // the dialog's whole content.
        DialogRatingChildPlaystoreBinding binding = DialogRatingChildPlaystoreBinding.inflate(mainActivity.getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(binding, "DialogRatingChildPlaysto\u2026g.inflate(layoutInflater)");
        ConstraintLayout root = binding.root;
        Intrinsics.checkNotNullExpressionValue(root, "binding_rating.root");
        dialog.setContentView(root);
        // getWindow() can return null, so the layout is set only when a window exists.
        Window window = dialog.getWindow();
        if (window != null) {
          window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        // Each prompt button gets its own listener holding this new dialog; this listener keeps no
        // reference to the prompt.
        binding.dismissButton.setOnClickListener(new DialogDismissListener(dialog));
        // RateAppListener receives both the activity and the prompt dialog.
        binding.rateButton.setOnClickListener(new RateAppListener(mainActivity, dialog));
        // Shown last, once the content and both click listeners are in place.
        dialog.show();
      }
    } else {
      // Any kind outside 0 to 5 throws NullPointerException.
      throw null;
    }
  }
}

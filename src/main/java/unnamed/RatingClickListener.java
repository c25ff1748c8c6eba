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
import app.binding.DialogRatingBinding;
import app.ui.listeners.RatingDialogDismissListener;
import app.ui.listeners.RateAppListener;

import kotlin.jvm.internal.Ref;

/**
 * Click handler shared by the rating dialog's five star rows and its submit button. The kind
 * decides what each Object field holds, so the casts in each branch must match how the instance
 * was built.
 */
public final class RatingClickListener implements View.OnClickListener {
  // Selects the action: 0-4 pick one to five stars, 5 submits the rating.
  public final int kind;
  /**
   * Always cast to MainActivity. It supplies the tint colors and hosts the follow-up dialog.
   */
  public final Object activity;
  /**
   * The n field of this holder stores the chosen star count, with 0 meaning none yet. The star
   * listeners and the submit listener of one dialog must share this instance, or submit reads a
   * stale value.
   */
  public final Object selectedRating;
  /**
   * For kinds 0-4 this is the DialogRatingBinding whose rows get tinted; for kind 5 it is the
   * rating Dialog to dismiss.
   */
  public final Object target;

  /**
   * No argument is checked here; a mismatched type only fails with ClassCastException when
   * clicked.
   */
  public RatingClickListener(int i, Object obj, Object obj2, Object obj3) {
    this.kind = i;
    this.activity = obj;
    this.selectedRating = obj2;
    this.target = obj3;
  }

  @Override // android.view.View.OnClickListener
  public final void onClick(View view) {
    int i = this.kind;
    // Each star branch stores n = kind + 1, then tints rows 1..n with the main color and the rest
    // with the unselected background. Example: kind 2 stores 3, highlights rows 1-3 and clears
    // rows 4-5. All five rows are set every time, so picking fewer stars after more clears the
    // extra highlight.
    if (i == 0) {
      ((Ref.IntRef) this.selectedRating).element = 1;
      ViewGroup viewGroup = ((DialogRatingBinding) this.target).consRating1;
      Intrinsics.checkNotNullExpressionValue(viewGroup, "binding_rating.consRating1");
      viewGroup.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor((MainActivity) this.activity, R.color.app_main_color)));
      ViewGroup viewGroup2 = ((DialogRatingBinding) this.target).consRating2;
      Intrinsics.checkNotNullExpressionValue(viewGroup2, "binding_rating.consRating2");
      viewGroup2.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor((MainActivity) this.activity, R.color.white_rating_color_bg)));
      ViewGroup viewGroup3 = ((DialogRatingBinding) this.target).consRating3;
      Intrinsics.checkNotNullExpressionValue(viewGroup3, "binding_rating.consRating3");
      viewGroup3.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor((MainActivity) this.activity, R.color.white_rating_color_bg)));
      ViewGroup viewGroup4 = ((DialogRatingBinding) this.target).consRating4;
      Intrinsics.checkNotNullExpressionValue(viewGroup4, "binding_rating.consRating4");
      viewGroup4.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor((MainActivity) this.activity, R.color.white_rating_color_bg)));
      ViewGroup viewGroup5 = ((DialogRatingBinding) this.target).consRating5;
      Intrinsics.checkNotNullExpressionValue(viewGroup5, "binding_rating.consRating5");
      viewGroup5.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor((MainActivity) this.activity, R.color.white_rating_color_bg)));
    } else if (i == 1) {
      ((Ref.IntRef) this.selectedRating).element = 2;
      ViewGroup viewGroup6 = ((DialogRatingBinding) this.target).consRating1;
      Intrinsics.checkNotNullExpressionValue(viewGroup6, "binding_rating.consRating1");
      viewGroup6.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor((MainActivity) this.activity, R.color.app_main_color)));
      ViewGroup viewGroup7 = ((DialogRatingBinding) this.target).consRating2;
      Intrinsics.checkNotNullExpressionValue(viewGroup7, "binding_rating.consRating2");
      viewGroup7.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor((MainActivity) this.activity, R.color.app_main_color)));
      ViewGroup viewGroup8 = ((DialogRatingBinding) this.target).consRating3;
      Intrinsics.checkNotNullExpressionValue(viewGroup8, "binding_rating.consRating3");
      viewGroup8.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor((MainActivity) this.activity, R.color.white_rating_color_bg)));
      ViewGroup viewGroup9 = ((DialogRatingBinding) this.target).consRating4;
      Intrinsics.checkNotNullExpressionValue(viewGroup9, "binding_rating.consRating4");
      viewGroup9.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor((MainActivity) this.activity, R.color.white_rating_color_bg)));
      ViewGroup viewGroup10 = ((DialogRatingBinding) this.target).consRating5;
      Intrinsics.checkNotNullExpressionValue(viewGroup10, "binding_rating.consRating5");
      viewGroup10.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor((MainActivity) this.activity, R.color.white_rating_color_bg)));
    } else if (i == 2) {
      ((Ref.IntRef) this.selectedRating).element = 3;
      ViewGroup viewGroup11 = ((DialogRatingBinding) this.target).consRating1;
      Intrinsics.checkNotNullExpressionValue(viewGroup11, "binding_rating.consRating1");
      viewGroup11.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor((MainActivity) this.activity, R.color.app_main_color)));
      ViewGroup viewGroup12 = ((DialogRatingBinding) this.target).consRating2;
      Intrinsics.checkNotNullExpressionValue(viewGroup12, "binding_rating.consRating2");
      viewGroup12.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor((MainActivity) this.activity, R.color.app_main_color)));
      ViewGroup viewGroup13 = ((DialogRatingBinding) this.target).consRating3;
      Intrinsics.checkNotNullExpressionValue(viewGroup13, "binding_rating.consRating3");
      viewGroup13.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor((MainActivity) this.activity, R.color.app_main_color)));
      ViewGroup viewGroup14 = ((DialogRatingBinding) this.target).consRating4;
      Intrinsics.checkNotNullExpressionValue(viewGroup14, "binding_rating.consRating4");
      viewGroup14.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor((MainActivity) this.activity, R.color.white_rating_color_bg)));
      ViewGroup viewGroup15 = ((DialogRatingBinding) this.target).consRating5;
      Intrinsics.checkNotNullExpressionValue(viewGroup15, "binding_rating.consRating5");
      viewGroup15.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor((MainActivity) this.activity, R.color.white_rating_color_bg)));
    } else if (i == 3) {
      ((Ref.IntRef) this.selectedRating).element = 4;
      ViewGroup viewGroup16 = ((DialogRatingBinding) this.target).consRating1;
      Intrinsics.checkNotNullExpressionValue(viewGroup16, "binding_rating.consRating1");
      viewGroup16.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor((MainActivity) this.activity, R.color.app_main_color)));
      ViewGroup viewGroup17 = ((DialogRatingBinding) this.target).consRating2;
      Intrinsics.checkNotNullExpressionValue(viewGroup17, "binding_rating.consRating2");
      viewGroup17.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor((MainActivity) this.activity, R.color.app_main_color)));
      ViewGroup viewGroup18 = ((DialogRatingBinding) this.target).consRating3;
      Intrinsics.checkNotNullExpressionValue(viewGroup18, "binding_rating.consRating3");
      viewGroup18.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor((MainActivity) this.activity, R.color.app_main_color)));
      ViewGroup viewGroup19 = ((DialogRatingBinding) this.target).consRating4;
      Intrinsics.checkNotNullExpressionValue(viewGroup19, "binding_rating.consRating4");
      viewGroup19.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor((MainActivity) this.activity, R.color.app_main_color)));
      ViewGroup viewGroup20 = ((DialogRatingBinding) this.target).consRating5;
      Intrinsics.checkNotNullExpressionValue(viewGroup20, "binding_rating.consRating5");
      viewGroup20.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor((MainActivity) this.activity, R.color.white_rating_color_bg)));
    } else if (i == 4) {
      ((Ref.IntRef) this.selectedRating).element = 5;
      ViewGroup viewGroup21 = ((DialogRatingBinding) this.target).consRating1;
      Intrinsics.checkNotNullExpressionValue(viewGroup21, "binding_rating.consRating1");
      viewGroup21.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor((MainActivity) this.activity, R.color.app_main_color)));
      ViewGroup viewGroup22 = ((DialogRatingBinding) this.target).consRating2;
      Intrinsics.checkNotNullExpressionValue(viewGroup22, "binding_rating.consRating2");
      viewGroup22.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor((MainActivity) this.activity, R.color.app_main_color)));
      ViewGroup viewGroup23 = ((DialogRatingBinding) this.target).consRating3;
      Intrinsics.checkNotNullExpressionValue(viewGroup23, "binding_rating.consRating3");
      viewGroup23.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor((MainActivity) this.activity, R.color.app_main_color)));
      ViewGroup viewGroup24 = ((DialogRatingBinding) this.target).consRating4;
      Intrinsics.checkNotNullExpressionValue(viewGroup24, "binding_rating.consRating4");
      viewGroup24.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor((MainActivity) this.activity, R.color.app_main_color)));
      ViewGroup viewGroup25 = ((DialogRatingBinding) this.target).consRating5;
      Intrinsics.checkNotNullExpressionValue(viewGroup25, "binding_rating.consRating5");
      viewGroup25.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor((MainActivity) this.activity, R.color.app_main_color)));
    } else if (i == 5) {
      // n is the last star count tapped in this dialog, 0 to 5. A count of 1 or 2 closes the
      // dialog and calls onLowRating; 3 to 5 closes it and opens the full-screen store prompt.
      int i2 = ((Ref.IntRef) this.selectedRating).element;
      // With no star chosen the rating dialog stays open and only a toast is shown.
      if (i2 == 0) {
        Toast.makeText((MainActivity) this.activity, "Rate First", 0).show();
      } else if (i2 < 3) {
        ((Dialog) this.target).dismiss();
        ((MainActivity) this.activity).onLowRating();
      } else {
        ((Dialog) this.target).dismiss();
        MainActivity mainActivity = (MainActivity) this.activity;
        Objects.requireNonNull(mainActivity);
        // A new full-screen dialog, since the rating dialog was already dismissed above.
        Dialog dialog = new Dialog(mainActivity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        DialogRatingChildPlaystoreBinding binding = DialogRatingChildPlaystoreBinding.inflate(mainActivity.getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(binding, "DialogRatingChildPlaysto\u2026g.inflate(layoutInflater)");
        ConstraintLayout constraintLayout2 = binding.root;
        Intrinsics.checkNotNullExpressionValue(constraintLayout2, "binding_rating.root");
        dialog.setContentView(constraintLayout2);
        // getWindow() may return null, so the layout is only applied when a window exists.
        Window window = dialog.getWindow();
        if (window != null) {
          // -1 is MATCH_PARENT, so the window fills the screen in both directions.
          window.setLayout(-1, -1);
        }
        // Both buttons get the new store dialog, not the dismissed rating dialog.
        binding.dismissButton.setOnClickListener(new RatingDialogDismissListener(dialog));
        binding.rateButton.setOnClickListener(new RateAppListener(mainActivity, dialog));
        dialog.show();
      }
    } else {
      // Any kind outside 0-5 throws NullPointerException here.
      throw null;
    }
  }
}

/*
 * Serves one click handler for two screens and picks its role from the runtime type of the owner
 * object. For a CompeletionActivity it runs a rating control. Indexes 0 to 4 store a rating and
 * tint the five rating sections, and index 5 submits it by opening a feedback dialog or a store
 * dialog. The rating field on that activity is the state these separate listeners share. For any
 * other owner, which 0 and 1 both start MainActivity from the owner and finish it. Index and
 * target are fixed at construction.
 */
package com.alvatra.cleaner.phone.cleaner.speed.booster.Activities;

import android.app.Dialog;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.alvatra.cleaner.phone.cleaner.speed.booster.R;
import app.binding.RatingFeedbackDialogBinding;
import app.binding.RatingPlaystoreDialogBinding;
import app.ui.listeners.DialogDismissListener;
import app.ui.listeners.FeedbackClickListener;
import app.ui.listeners.RateAppClickListener;

/**
 * owner must be a CongratulationActivity, or the cast in onClick throws ClassCastException.
 * A CompeletionActivity owner goes to onRatingClick instead.
 */
public final class ButtonClickListener implements View.OnClickListener {
    /**
     * Selects the action in onClick; both constructors set it equal to index.
     */
    public final int which;
    /**
     * The screen the listener acts on; both constructors set it to the same object as target.
     */
    public final Object owner;
    public final int index;
    public final Object target;

    /**
     * Takes any owner; the owner's runtime type, not which overload was used, decides the branch
     * taken in onClick.
     */
    public ButtonClickListener(int which, Object owner) {
        this.which = which;
        this.owner = owner;
        this.index = which;
        this.target = owner;
    }

    /**
     * Typed overload for the rating screen; it fills the same four fields as the other
     * constructor.
     */
    public ButtonClickListener(int index, CompeletionActivity target) {
        this.which = index;
        this.owner = target;
        this.index = index;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The type check comes first, so a CompeletionActivity owner never reaches the
        // CongratulationActivity casts below.
        if (this.owner instanceof CompeletionActivity) {
            onRatingClick(view);
            return;
        }
        // which 0 and 1 take the same path: a new MainActivity is started from the owner and the
        // owner is finished.
        if (which != 0) {
            if (which == 1) {
                Intent intent = new Intent((CongratulationActivity) this.owner, MainActivity.class);
                ((CongratulationActivity) this.owner).startActivity(intent);
                ((CongratulationActivity) this.owner).finish();
                return;
            }
            // Any which other than 0 or 1 ends in a NullPointerException, which is what throw null
            // raises.
            throw null;
        }
        Intent homeIntent = new Intent((CongratulationActivity) this.owner, MainActivity.class);
        ((CongratulationActivity) this.owner).startActivity(homeIntent);
        ((CongratulationActivity) this.owner).finish();
    }

    /**
     * Handles one rating-screen button per listener: index 0 to 4 are star choices and 5 is
     * submit. Every star case rewrites all five section tints, so the result does not depend on
     * earlier clicks.
     */
    public final void onRatingClick(View it) {
        Dialog dialog;
        Window window;
        ConstraintLayout section;
        RatingPlaystoreDialogBinding playstoreBinding;
        RatingFeedbackDialogBinding feedbackBinding;
        // For a star index i the rating becomes i + 1, sections 1 through i + 1 take
        // app_main_color and the rest take white_rating_color_bg. For example, index 2 gives
        // rating 3, with sections 1 to 3 in the main colour and sections 4 and 5 white.
        switch (this.index) {
            case 0:
                ((CompeletionActivity) this.target).rating = 1;
                section = ((CompeletionActivity) this.target).getBinding().consRating1;
                section.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor((CompeletionActivity) this.target, R.color.app_main_color)));
                section = ((CompeletionActivity) this.target).getBinding().consRating2;
                section.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor((CompeletionActivity) this.target, R.color.white_rating_color_bg)));
                section = ((CompeletionActivity) this.target).getBinding().consRating3;
                section.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor((CompeletionActivity) this.target, R.color.white_rating_color_bg)));
                section = ((CompeletionActivity) this.target).getBinding().consRating4;
                section.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor((CompeletionActivity) this.target, R.color.white_rating_color_bg)));
                section = ((CompeletionActivity) this.target).getBinding().consRating5;
                section.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor((CompeletionActivity) this.target, R.color.white_rating_color_bg)));
                return;
            case 1:
                ((CompeletionActivity) this.target).rating = 2;
                section = ((CompeletionActivity) this.target).getBinding().consRating1;
                section.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor((CompeletionActivity) this.target, R.color.app_main_color)));
                section = ((CompeletionActivity) this.target).getBinding().consRating2;
                section.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor((CompeletionActivity) this.target, R.color.app_main_color)));
                section = ((CompeletionActivity) this.target).getBinding().consRating3;
                section.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor((CompeletionActivity) this.target, R.color.white_rating_color_bg)));
                section = ((CompeletionActivity) this.target).getBinding().consRating4;
                section.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor((CompeletionActivity) this.target, R.color.white_rating_color_bg)));
                section = ((CompeletionActivity) this.target).getBinding().consRating5;
                section.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor((CompeletionActivity) this.target, R.color.white_rating_color_bg)));
                return;
            case 2:
                ((CompeletionActivity) this.target).rating = 3;
                section = ((CompeletionActivity) this.target).getBinding().consRating1;
                section.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor((CompeletionActivity) this.target, R.color.app_main_color)));
                section = ((CompeletionActivity) this.target).getBinding().consRating2;
                section.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor((CompeletionActivity) this.target, R.color.app_main_color)));
                section = ((CompeletionActivity) this.target).getBinding().consRating3;
                section.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor((CompeletionActivity) this.target, R.color.app_main_color)));
                section = ((CompeletionActivity) this.target).getBinding().consRating4;
                section.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor((CompeletionActivity) this.target, R.color.white_rating_color_bg)));
                section = ((CompeletionActivity) this.target).getBinding().consRating5;
                section.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor((CompeletionActivity) this.target, R.color.white_rating_color_bg)));
                return;
            case 3:
                ((CompeletionActivity) this.target).rating = 4;
                section = ((CompeletionActivity) this.target).getBinding().consRating1;
                section.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor((CompeletionActivity) this.target, R.color.app_main_color)));
                section = ((CompeletionActivity) this.target).getBinding().consRating2;
                section.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor((CompeletionActivity) this.target, R.color.app_main_color)));
                section = ((CompeletionActivity) this.target).getBinding().consRating3;
                section.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor((CompeletionActivity) this.target, R.color.app_main_color)));
                section = ((CompeletionActivity) this.target).getBinding().consRating4;
                section.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor((CompeletionActivity) this.target, R.color.app_main_color)));
                section = ((CompeletionActivity) this.target).getBinding().consRating5;
                section.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor((CompeletionActivity) this.target, R.color.white_rating_color_bg)));
                return;
            case 4:
                ((CompeletionActivity) this.target).rating = 5;
                section = ((CompeletionActivity) this.target).getBinding().consRating1;
                section.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor((CompeletionActivity) this.target, R.color.app_main_color)));
                section = ((CompeletionActivity) this.target).getBinding().consRating2;
                section.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor((CompeletionActivity) this.target, R.color.app_main_color)));
                section = ((CompeletionActivity) this.target).getBinding().consRating3;
                section.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor((CompeletionActivity) this.target, R.color.app_main_color)));
                section = ((CompeletionActivity) this.target).getBinding().consRating4;
                section.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor((CompeletionActivity) this.target, R.color.app_main_color)));
                section = ((CompeletionActivity) this.target).getBinding().consRating5;
                section.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor((CompeletionActivity) this.target, R.color.app_main_color)));
                return;
            // Submit branches on the stored rating: 0 means nothing is chosen, 1 or 2 open the
            // feedback dialog, and 3 to 5 open the store dialog.
            case 5:
                // A rating of 0 shows a short toast and opens no dialog; the star cases only ever
                // write 1 to 5.
                if (((CompeletionActivity) this.target).rating == 0) {
                    Toast.makeText((CompeletionActivity) this.target, "Rate First", Toast.LENGTH_SHORT).show();
                } else if (((CompeletionActivity) this.target).rating < 3) {
                    // The dialog uses the platform's full-screen no-title black theme, and its
                    // window is stretched to match parent in both directions below.
                    dialog = new Dialog((CompeletionActivity) this.target, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
                    feedbackBinding = RatingFeedbackDialogBinding.inflate(((CompeletionActivity) this.target).getLayoutInflater());
                    dialog.setContentView(feedbackBinding.root);
                    window = dialog.getWindow();
                    // getWindow can return null for a dialog, so the layout call is guarded.
                    if (window != null) {
                        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    }

                    // The cancel button gets a DialogDismissListener and the feedback button a
                    // FeedbackClickListener; both are built with this dialog, and the second also
                    // gets the activity.
                    feedbackBinding.cancelButton.setOnClickListener(new DialogDismissListener(dialog));
                    feedbackBinding.feedbackButton.setOnClickListener(new FeedbackClickListener((CompeletionActivity) this.target, dialog));
                    dialog.show();
                } else {
                    // Ratings 3 to 5 get the store dialog, built the same way as the feedback one
                    // but from RatingPlaystoreDialogBinding.
                    dialog = new Dialog((CompeletionActivity) this.target, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
                    playstoreBinding = RatingPlaystoreDialogBinding.inflate(((CompeletionActivity) this.target).getLayoutInflater());
                    dialog.setContentView(playstoreBinding.root);
                    window = dialog.getWindow();
                    if (window != null) {
                        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    }

                    // laterButton gets a DialogDismissListener and rateButton a
                    // RateAppClickListener, each built with this dialog.
                    playstoreBinding.laterButton.setOnClickListener(new DialogDismissListener(dialog));
                    playstoreBinding.rateButton.setOnClickListener(new RateAppClickListener((CompeletionActivity) this.target, dialog));
                    dialog.show();
                }
                return;
            default:
                // An index above 5 ends in a NullPointerException from throw null.
                throw null;
        }

    }
}

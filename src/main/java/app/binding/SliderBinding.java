package app.binding;

import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.alvatra.cleaner.phone.cleaner.speed.booster.SilderAds.ImageSlider;

public final class SliderBinding {
  public final ConstraintLayout consRating1;

  public final ConstraintLayout consRating3;

  public final ConstraintLayout root;

  public final ConstraintLayout consRating2;

  public final ImageSlider nativeSlider;

  public final AppCompatButton btnNextAction;

  public final FrameLayout nativeContainer;

  public final LottieAnimationView animationView;

  public final ConstraintLayout consRating4;

  public final LottieAnimationView loadingAnimation;

  public final AppCompatTextView tvDesc;

  public final AppCompatButton secondaryButton;

  public final ConstraintLayout consRating5;

  public final AppCompatTextView subtitleText;
  /**
   * Fields are filled by position, not by parameter name. consRating1 comes from radioGroup and
   * consRating3 from frameLayout. animationView comes from sum, nativeContainer from total,
   * nativeSlider from tip, loadingAnimation from audioCl, and subtitleText from desimeEt.
   */
  public SliderBinding(ConstraintLayout rootView, AppCompatButton view, AppCompatButton activityOther, ConstraintLayout scrollView, ConstraintLayout innerLayout, ConstraintLayout radioGroup, ConstraintLayout secondLayout, ConstraintLayout frameLayout, ConstraintLayout fourthLayout, ConstraintLayout fifthLayout, ConstraintLayout lowerLayout, ConstraintLayout bottomLayout, AppCompatImageView finalDesime, LottieAnimationView sum, FrameLayout total, ImageSlider tip, LottieAnimationView audioCl, AppCompatTextView headerTv, AppCompatTextView extraTextView, AppCompatTextView desimeEt, AppCompatTextView mparamsTv, AppCompatTextView title) {
    this.root = rootView;
    this.btnNextAction = view;
    this.secondaryButton = activityOther;
    this.consRating1 = radioGroup;
    this.consRating2 = secondLayout;
    this.consRating3 = frameLayout;
    this.consRating4 = fourthLayout;
    this.consRating5 = fifthLayout;
    this.animationView = sum;
    this.nativeContainer = total;
    this.nativeSlider = tip;
    this.loadingAnimation = audioCl;
    this.tvDesc = headerTv;
    // The buttons come from view and activityOther. scrollView, innerLayout, lowerLayout,
    // bottomLayout, finalDesime and three text views are not stored.
    this.subtitleText = desimeEt;
  }

}

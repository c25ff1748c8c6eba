package app.binding;

import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.alvatra.cleaner.phone.cleaner.speed.booster.SilderAds.ImageSlider;

public final class ActivityCompeletionBinding {
  public final ConstraintLayout firstLayout;

  public final ConstraintLayout thirdLayout;

  public final ConstraintLayout rootView;

  public final ConstraintLayout secondLayout;

  public final ImageSlider imageSlider;

  public final AppCompatButton firstButton;

  public final FrameLayout frameContainer;

  public final LottieAnimationView animationView;

  public final ConstraintLayout fourthLayout;

  public final LottieAnimationView secondAnimationView;

  public final AppCompatTextView firstTextView;

  public final AppCompatButton secondButton;

  public final ConstraintLayout fifthLayout;

  public final AppCompatTextView secondTextView;

  /** The completion screen's names for the same views (R.layout.activity_compeletion ids). */
  public final ConstraintLayout root, consRating1, consRating2, consRating3, consRating4, consRating5;

  public final AppCompatButton btnNextAction, secondaryButton;

  public final FrameLayout nativeContainer;

  public final ImageSlider nativeSlider;

  public final LottieAnimationView loadingAnimation;

  public final AppCompatTextView tvDesc, subtitleText;
  /**
   * Fields are filled by position, not by parameter name. firstLayout comes from radioGroup and
   * thirdLayout from frameLayout. animationView comes from sum, frameContainer from total,
   * imageSlider from tip, secondAnimationView from audioCl, and secondTextView from desimeEt.
   */
  public ActivityCompeletionBinding(ConstraintLayout rootView, AppCompatButton view, AppCompatButton activityOther, ConstraintLayout scrollView, ConstraintLayout innerLayout, ConstraintLayout radioGroup, ConstraintLayout secondLayout, ConstraintLayout frameLayout, ConstraintLayout fourthLayout, ConstraintLayout fifthLayout, ConstraintLayout lowerLayout, ConstraintLayout bottomLayout, AppCompatImageView finalDesime, LottieAnimationView sum, FrameLayout total, ImageSlider tip, LottieAnimationView audioCl, AppCompatTextView headerTv, AppCompatTextView extraTextView, AppCompatTextView desimeEt, AppCompatTextView mparamsTv, AppCompatTextView title) {
    this.rootView = rootView;
    this.firstButton = view;
    this.secondButton = activityOther;
    this.firstLayout = radioGroup;
    this.secondLayout = secondLayout;
    this.thirdLayout = frameLayout;
    this.fourthLayout = fourthLayout;
    this.fifthLayout = fifthLayout;
    this.animationView = sum;
    this.frameContainer = total;
    this.imageSlider = tip;
    this.secondAnimationView = audioCl;
    this.firstTextView = headerTv;
    // The buttons come from view and activityOther. scrollView, innerLayout, lowerLayout,
    // bottomLayout, finalDesime and three text views are not stored.
    this.secondTextView = desimeEt;
    // The names CompeletionActivity and its listeners read.
    this.root = rootView;
    this.btnNextAction = view;
    this.secondaryButton = activityOther;
    this.consRating1 = radioGroup;
    this.consRating2 = secondLayout;
    this.consRating3 = frameLayout;
    this.consRating4 = fourthLayout;
    this.consRating5 = fifthLayout;
    this.nativeContainer = total;
    this.nativeSlider = tip;
    this.loadingAnimation = audioCl;
    this.tvDesc = headerTv;
    this.subtitleText = desimeEt;
  }

}

/*
 * Holds typed references to a completion screen's views, so callers reach them as fields instead
 * of looking them up. There is no inflate method. Whoever builds it must find each view first and
 * pass all twenty-two arguments in constructor order. Many arguments share a type, so a swapped
 * pair still compiles. Every field is final and set once, and nothing checks for null.
 */
package app.binding;

import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.alvatra.cleaner.phone.cleaner.speed.booster.SilderAds.ImageSlider;

public final class ActivityCompeletionBinding {
  /**
   * consRating1 to consRating5 are all ConstraintLayout, as are four other arguments, so only
   * argument position decides which view lands in each field.
   */
  public final ConstraintLayout consRating1;

  public final ConstraintLayout consRating3;

  public final ConstraintLayout root;

  public final ConstraintLayout consRating2;

  public final ImageSlider nativeSlider;

  public final AppCompatButton btnNextAction;

  public final FrameLayout nativeContainer;

  /**
   * Holds the layoutImg argument.
   */
  public final LottieAnimationView animationView;

  public final ConstraintLayout consRating4;

  /**
   * Holds the tickAnimation argument.
   */
  public final LottieAnimationView loadingAnimation;

  public final AppCompatTextView tvDesc;

  /**
   * Set from the btnRateUs argument; no parameter shares this field's name.
   */
  public final AppCompatButton secondaryButton;

  public final ConstraintLayout consRating5;

  /**
   * Holds the tvOptimal argument.
   */
  public final AppCompatTextView subtitleText;

  /**
   * consCenter, consMain, consRatingBar, constAd, imgrating, tvLater, tvdesc and tvheading are
   * not stored.
   */
  public ActivityCompeletionBinding(ConstraintLayout rootView, AppCompatButton btnNextAction, AppCompatButton btnRateUs, ConstraintLayout consCenter, ConstraintLayout consMain, ConstraintLayout consRating1, ConstraintLayout consRating2, ConstraintLayout consRating3, ConstraintLayout consRating4, ConstraintLayout consRating5, ConstraintLayout consRatingBar, ConstraintLayout constAd, AppCompatImageView imgrating, LottieAnimationView layoutImg, FrameLayout nativeContainer, ImageSlider nativeSlider, LottieAnimationView tickAnimation, AppCompatTextView tvDesc, AppCompatTextView tvLater, AppCompatTextView tvOptimal, AppCompatTextView tvdesc, AppCompatTextView tvheading) {
    this.root = rootView;
    this.btnNextAction = btnNextAction;
    this.secondaryButton = btnRateUs;
    this.consRating1 = consRating1;
    this.consRating2 = consRating2;
    this.consRating3 = consRating3;
    this.consRating4 = consRating4;
    this.consRating5 = consRating5;
    this.animationView = layoutImg;
    this.nativeContainer = nativeContainer;
    this.nativeSlider = nativeSlider;
    this.loadingAnimation = tickAnimation;
    this.tvDesc = tvDesc;
    this.subtitleText = tvOptimal;
  }

}

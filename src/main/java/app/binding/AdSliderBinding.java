package app.binding;

import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.alvatra.cleaner.phone.cleaner.speed.booster.SilderAds.ImageSlider;

public final class AdSliderBinding {
  public final ImageSlider imageSlider;

  public final FrameLayout frameContainer;

  public final ConstraintLayout rootView;

  public final ProgressBar secondProgressBar;

  public final AppCompatButton button;

  /**
   * This is the nineteenth argument, not the fifth text view stored. Text views three, four and
   * six are skipped.
   */
  public final AppCompatTextView fifthTextView;

  public final AppCompatTextView firstTextView;

  public final LottieAnimationView animationView;

  public final ProgressBar firstProgressBar;

  public final AppCompatTextView secondTextView;

  /**
   * Only ten of twenty arguments are kept. contentLayout, firstLayout, secondLayout, the four
   * image views and the third, fourth and sixth text views are dropped.
   */
  public AdSliderBinding(ConstraintLayout rootView, ConstraintLayout contentLayout, AppCompatButton button, ConstraintLayout firstLayout, ConstraintLayout secondLayout, ImageFilterView firstImage, ImageFilterView secondImage, ImageFilterView thirdImage, ImageFilterView fourthImage, FrameLayout frameContainer, ImageSlider imageSlider, ProgressBar firstProgressBar, ProgressBar secondProgressBar, LottieAnimationView animationView, AppCompatTextView firstTextView, AppCompatTextView secondTextView, AppCompatTextView thirdTextView, AppCompatTextView fourthTextView, AppCompatTextView fifthTextView, AppCompatTextView sixthTextView) {
    this.rootView = rootView;
    this.button = button;
    this.frameContainer = frameContainer;
    this.imageSlider = imageSlider;
    this.firstProgressBar = firstProgressBar;
    this.secondProgressBar = secondProgressBar;
    this.animationView = animationView;
    this.firstTextView = firstTextView;
    this.secondTextView = secondTextView;
    this.fifthTextView = fifthTextView;
  }

}

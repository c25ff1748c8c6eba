package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.alvatra.cleaner.phone.cleaner.speed.booster.SilderAds.ImageSlider;
import com.alvatra.cleaner.phone.cleaner.speed.booster.databinding.ActivityLargeFilesBinding;

/**
 * There is no rootView field. The root RelativeLayout is stored as relativeLayout.
 */
public final class ActivityLargeFilesBindingImpl extends ActivityLargeFilesBinding {
  public final ConstraintLayout contentLayout;

  public final View secondView;

  public final AppCompatButton secondButton;

  public final View firstView;

  public final View thirdView;

  public final AppCompatButton thirdButton;

  public final FrameLayout frameContainer;

  public final AppCompatButton firstButton;

  public final ProgressBar firstProgressBar;

  public final ProgressBar secondProgressBar;

  public final RelativeLayout relativeLayout;

  public final  AppCompatImageView imageView;

  public final ImageSlider imageSlider;

  public final  AppCompatTextView firstTextView;

  public final AppCompatTextView thirdTextView;

  public final  AppCompatTextView fourthTextView;

  public final AppCompatTextView secondTextView;

  public final AppCompatTextView fifthTextView;

  /**
   * mainLayout and the five card layouts are accepted but dropped. contentLayout is the
   * twenty-seventh argument, not mainLayout. The seven ImageFilterView icons, the third progress
   * bar and all six labels are not stored either. imageView is the one AppCompatImageView, placed
   * between the first and second icons. Labels and text views alternate irregularly, so match text
   * views by name, not position.
   */
  public ActivityLargeFilesBindingImpl(RelativeLayout rootView, ConstraintLayout mainLayout, AppCompatButton firstButton, AppCompatButton secondButton, AppCompatButton thirdButton, View firstView, View secondView, View thirdView, ConstraintLayout firstCardLayout, ConstraintLayout secondCardLayout, ConstraintLayout thirdCardLayout, ConstraintLayout fourthCardLayout, ConstraintLayout fifthCardLayout, ImageFilterView firstIcon, AppCompatImageView imageView, ImageFilterView secondIcon, ImageFilterView thirdIcon, ImageFilterView fourthIcon, ImageFilterView fifthIcon, ImageFilterView sixthIcon, ImageFilterView seventhIcon, FrameLayout frameContainer, ImageSlider imageSlider, ProgressBar firstProgressBar, ProgressBar secondProgressBar, ProgressBar thirdProgressBar, ConstraintLayout contentLayout, AppCompatTextView firstLabel, AppCompatTextView firstTextView, AppCompatTextView secondLabel, AppCompatTextView secondTextView, AppCompatTextView thirdTextView, AppCompatTextView thirdLabel, AppCompatTextView fourthTextView, AppCompatTextView fourthLabel, TextView fifthLabel, AppCompatTextView fifthTextView, AppCompatTextView sixthLabel) {
    this.relativeLayout = rootView;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.thirdButton = thirdButton;
    this.firstView = firstView;
    this.secondView = secondView;
    this.thirdView = thirdView;
    this.imageView = imageView;
    this.frameContainer = frameContainer;
    this.imageSlider = imageSlider;
    this.firstProgressBar = firstProgressBar;
    this.secondProgressBar = secondProgressBar;
    this.contentLayout = contentLayout;
    this.firstTextView = firstTextView;
    this.secondTextView = secondTextView;
    this.thirdTextView = thirdTextView;
    this.fourthTextView = fourthTextView;
    this.fifthTextView = fifthTextView;
    // The names LargeFiles and ProgressUpdateJob read the views under.
    this.root = rootView;
    super.imageView = imageView;
    this.progressDialog = contentLayout;
    this.btnAudiosViewAll = firstButton;
    this.btnDocViewAll = secondButton;
    this.btnVideosViewAll = thirdButton;
    this.nativeContainer = frameContainer;
    this.nativeSlider = imageSlider;
    this.progressBarLargeFiles = firstProgressBar;
    this.progressBarall = secondProgressBar;
    this.tvAudiosCount = firstTextView;
    this.tvDocumentsCount = secondTextView;
    this.tvFreeStorage = thirdTextView;
    this.tvUsedStorage = fourthTextView;
    this.tvVideosCount = fifthTextView;
  }

}

package app.binding;

import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.alvatra.cleaner.phone.cleaner.speed.booster.R;
import com.alvatra.cleaner.phone.cleaner.speed.booster.SilderAds.ImageSlider;

public final class ActivityCompletionLargeFilesBinding {
  // The names completionLargeFiles reads the views under.
  public final ImageSlider nativeSlider;
  public final FrameLayout nativeContainer;
  public final ConstraintLayout root;
  public final ProgressBar progressBarall, progressBarLargeFiles;
  public final AppCompatButton btnLargeFiles;
  public final AppCompatTextView tvStorageUsed, tvDesc, tvStorageFree;
  public final LottieAnimationView tickAnimation;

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
  public ActivityCompletionLargeFilesBinding(ConstraintLayout rootView, ConstraintLayout contentLayout, AppCompatButton button, ConstraintLayout firstLayout, ConstraintLayout secondLayout, ImageFilterView firstImage, ImageFilterView secondImage, ImageFilterView thirdImage, ImageFilterView fourthImage, FrameLayout frameContainer, ImageSlider imageSlider, ProgressBar firstProgressBar, ProgressBar secondProgressBar, LottieAnimationView animationView, AppCompatTextView firstTextView, AppCompatTextView secondTextView, AppCompatTextView thirdTextView, AppCompatTextView fourthTextView, AppCompatTextView fifthTextView, AppCompatTextView sixthTextView) {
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
    this.root = rootView;
    this.btnLargeFiles = button;
    this.nativeContainer = frameContainer;
    this.nativeSlider = imageSlider;
    this.progressBarLargeFiles = firstProgressBar;
    this.progressBarall = secondProgressBar;
    this.tickAnimation = animationView;
    this.tvDesc = firstTextView;
    this.tvStorageFree = secondTextView;
    this.tvStorageUsed = fifthTextView;
  }

  public static ActivityCompletionLargeFilesBinding inflate(LayoutInflater inflater) {
    ConstraintLayout root = (ConstraintLayout) inflater.inflate(R.layout.activity_completion_large_files, null, false);
    return new ActivityCompletionLargeFilesBinding(root, root.findViewById(R.id.constAd), root.findViewById(R.id.btnLargeFiles),
        root.findViewById(R.id.constStorage), root.findViewById(R.id.constTask), root.findViewById(R.id.imgDotFree),
        root.findViewById(R.id.imgDotLarge), root.findViewById(R.id.imgDotUsed), root.findViewById(R.id.imgMemory),
        root.findViewById(R.id.native_container), root.findViewById(R.id.native_slider),
        root.findViewById(R.id.progressBarLargeFiles), root.findViewById(R.id.progressBarall),
        root.findViewById(R.id.tickAnimation), root.findViewById(R.id.tvDesc), root.findViewById(R.id.tvStorageFree),
        root.findViewById(R.id.tvStorageFreeHead), root.findViewById(R.id.tvStorageHead),
        root.findViewById(R.id.tvStorageUsed), root.findViewById(R.id.tvStorageUsedHead));
  }

}

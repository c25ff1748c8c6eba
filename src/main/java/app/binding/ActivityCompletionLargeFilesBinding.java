/*
 * Gives a large-files completion screen its views as final fields. inflate builds
 * activity_completion_large_files without a parent and looks up all nineteen child views by id. It
 * hands them, with the root, to the constructor, which keeps ten. There is no getRoot, so the
 * caller reads root as a field and attaches it.
 */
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
  public final ImageSlider nativeSlider;

  public final FrameLayout nativeContainer;

  public final ConstraintLayout root;

  /**
   * progressBarall and progressBarLargeFiles are both ProgressBar and are adjacent constructor
   * arguments, in the opposite order to their fields' declaration, so swapping them at a call site
   * compiles and silently exchanges the bars.
   */
  public final ProgressBar progressBarall;

  public final AppCompatButton btnLargeFiles;

  public final AppCompatTextView tvStorageUsed;

  public final AppCompatTextView tvDesc;

  public final LottieAnimationView tickAnimation;

  public final ProgressBar progressBarLargeFiles;

  public final AppCompatTextView tvStorageFree;

  /**
   * Only ten of twenty arguments are kept. constAd, constStorage, constTask, the four image views
   * and the three heading text views are dropped.
   */
  public ActivityCompletionLargeFilesBinding(ConstraintLayout rootView, ConstraintLayout constAd, AppCompatButton btnLargeFiles, ConstraintLayout constStorage, ConstraintLayout constTask, ImageFilterView imgDotFree, ImageFilterView imgDotLarge, ImageFilterView imgDotUsed, ImageFilterView imgMemory, FrameLayout nativeContainer, ImageSlider nativeSlider, ProgressBar progressBarLargeFiles, ProgressBar progressBarall, LottieAnimationView tickAnimation, AppCompatTextView tvDesc, AppCompatTextView tvStorageFree, AppCompatTextView tvStorageFreeHead, AppCompatTextView tvStorageHead, AppCompatTextView tvStorageUsed, AppCompatTextView tvStorageUsedHead) {
    this.root = rootView;
    this.btnLargeFiles = btnLargeFiles;
    this.nativeContainer = nativeContainer;
    this.nativeSlider = nativeSlider;
    this.progressBarLargeFiles = progressBarLargeFiles;
    this.progressBarall = progressBarall;
    this.tickAnimation = tickAnimation;
    this.tvDesc = tvDesc;
    this.tvStorageFree = tvStorageFree;
    this.tvStorageUsed = tvStorageUsed;
  }

  /**
   * With a null parent and attachToParent false, the root gets no layout params from a parent and
   * is added nowhere, so the caller must attach it. Each call builds a fresh view tree and a new
   * binding.
   */
  public static ActivityCompletionLargeFilesBinding inflate(LayoutInflater inflater) {
    // The cast throws ClassCastException if the layout's root element is not a ConstraintLayout.
    ConstraintLayout root = (ConstraintLayout) inflater.inflate(R.layout.activity_completion_large_files, null, false);
    // findViewById returns null for an id not in this layout, and that null is stored as is. Each
    // result is cast to its parameter's type, so a view of another class fails here with
    // ClassCastException. The ids native_container and native_slider use underscores, unlike their
    // fields.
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

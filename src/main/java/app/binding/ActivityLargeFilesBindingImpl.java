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
 * There is no rootView field. The root RelativeLayout is stored as root, and the views LargeFiles
 * and ProgressUpdateJob read are stored in the fields this class inherits.
 */
public final class ActivityLargeFilesBindingImpl extends ActivityLargeFilesBinding {
  public final View centerView2;

  public final View centerView;

  public final View centerView3;

  /**
   * conststatLargeFiles, the five card layouts, the seven ImageFilterView icons, progressBars and
   * all six labels are accepted but not stored. Labels and text views alternate irregularly, so
   * match text views by name, not position.
   */
  public ActivityLargeFilesBindingImpl(RelativeLayout rootView, ConstraintLayout conststatLargeFiles, AppCompatButton btnAudiosViewAll, AppCompatButton btnDocViewAll, AppCompatButton btnVideosViewAll, View centerView, View centerView2, View centerView3, ConstraintLayout consTVideos, ConstraintLayout constAd, ConstraintLayout constAudios, ConstraintLayout constDocs, ConstraintLayout constTask, ImageFilterView imgAudio, AppCompatImageView imgBack, ImageFilterView imgDoc, ImageFilterView imgDot, ImageFilterView imgMemory, ImageFilterView imgVideo, ImageFilterView imgdotGreen, ImageFilterView imgdotgary, FrameLayout nativeContainer, ImageSlider nativeSlider, ProgressBar progressBarLargeFiles, ProgressBar progressBarall, ProgressBar progressBars, ConstraintLayout progressDialog, AppCompatTextView tvAudioHead, AppCompatTextView tvAudiosTotal, AppCompatTextView tvDocHead, AppCompatTextView tvDocumentsCount, AppCompatTextView tvFree, AppCompatTextView tvFreeHead, AppCompatTextView tvOthers, AppCompatTextView tvOthersHead, TextView tvProgress, AppCompatTextView tvVideos, AppCompatTextView tvVideosHead) {
    this.root = rootView;
    this.btnAudiosViewAll = btnAudiosViewAll;
    this.btnDocViewAll = btnDocViewAll;
    this.btnVideosViewAll = btnVideosViewAll;
    this.centerView = centerView;
    this.centerView2 = centerView2;
    this.centerView3 = centerView3;
    this.imageView = imgBack;
    this.nativeContainer = nativeContainer;
    this.nativeSlider = nativeSlider;
    this.progressBarLargeFiles = progressBarLargeFiles;
    this.progressBarall = progressBarall;
    this.progressDialog = progressDialog;
    this.tvAudiosCount = tvAudiosTotal;
    this.tvDocumentsCount = tvDocumentsCount;
    this.tvFreeStorage = tvFree;
    this.tvUsedStorage = tvOthers;
    this.tvVideosCount = tvVideos;
  }

}

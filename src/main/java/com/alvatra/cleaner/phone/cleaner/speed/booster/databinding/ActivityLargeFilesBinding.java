package com.alvatra.cleaner.phone.cleaner.speed.booster.databinding;

import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.alvatra.cleaner.phone.cleaner.speed.booster.SilderAds.ImageSlider;

/**
 * The binding type LargeFiles and ProgressUpdateJob name, with the views under the names they
 * read; app.binding.ActivityLargeFilesBindingImpl is the one that fills it.
 */
public abstract class ActivityLargeFilesBinding {
  public RelativeLayout root;
  public ConstraintLayout progressDialog;
  public AppCompatButton btnAudiosViewAll, btnDocViewAll, btnVideosViewAll;
  public AppCompatImageView imageView;
  public FrameLayout nativeContainer;
  public ImageSlider nativeSlider;
  public ProgressBar progressBarLargeFiles, progressBarall;
  public AppCompatTextView tvAudiosCount, tvDocumentsCount, tvFreeStorage, tvUsedStorage, tvVideosCount;
}

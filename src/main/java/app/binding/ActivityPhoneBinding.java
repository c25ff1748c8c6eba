/*
 * inflate builds activity_phone with no parent and passes the root to the private constructor. The
 * constructor looks up twenty-one child views by id and stores each in a final field. Outside code
 * can get an instance only through inflate, and getRoot hands back the unattached root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.alvatra.cleaner.phone.cleaner.speed.booster.R;

/**
 * View binding of activity_phone, the phone cleaner: one row per group (screenshots, duplicate
 * photos, duplicate videos, documents, audio) with its check box and its "N ... size" text, the
 * Clear All button and the deleting overlay.
 */
public final class ActivityPhoneBinding {

  public final ConstraintLayout rootView;
  public final ImageView imgBack;
  /**
   * Typed as plain View, so callers can set listeners and visibility but must cast for
   * button-specific calls.
   */
  public final View btnClearAll;

  public final ConstraintLayout constScreenShoots;
  public final ConstraintLayout constDublicatePhotos;
  public final ConstraintLayout constDublicateVideos;
  public final ConstraintLayout constDocument;
  public final ConstraintLayout constAudio;

  public final CheckBox checkboxScreenShots;
  /**
   * The field and the id share the spelling checkboxSublicatePhotos, and the layout must declare
   * that exact id.
   */
  public final CheckBox checkboxSublicatePhotos;
  public final CheckBox checkboxDublicateVideos;
  public final CheckBox checkboxDocument;
  public final CheckBox checkboxAudio;

  /** Screenshots. */
  public final TextView photosText;
  /**
   * The duplicate-photo and duplicate-video rows use tv-prefixed names, while the other three rows
   * use names ending in Text, so match rows by these names rather than by pattern.
   */
  public final TextView tvDublicatePhotos;
  public final TextView tvDublicateVideos;
  /** Documents. */
  public final TextView filesText;
  public final TextView audiosText;

  public final ConstraintLayout consDleteAnim;
  public final LottieAnimationView deletingAnimation;
  public final TextView countDelete;
  public final TextView tvFileToDelete;

  /**
   * Lookups run in field order, once, right after inflation. A missing id leaves that field null
   * with no error, and a view of another class throws ClassCastException here.
   */
  private ActivityPhoneBinding(ConstraintLayout rootView) {
    this.rootView = rootView;
    imgBack = rootView.findViewById(R.id.imgBack);
    btnClearAll = rootView.findViewById(R.id.btnClearAll);
    constScreenShoots = rootView.findViewById(R.id.constScreenShoots);
    constDublicatePhotos = rootView.findViewById(R.id.constDublicatePhotos);
    constDublicateVideos = rootView.findViewById(R.id.constDublicateVideos);
    constDocument = rootView.findViewById(R.id.constDocument);
    constAudio = rootView.findViewById(R.id.constAudio);
    checkboxScreenShots = rootView.findViewById(R.id.checkboxScreenShots);
    checkboxSublicatePhotos = rootView.findViewById(R.id.checkboxSublicatePhotos);
    checkboxDublicateVideos = rootView.findViewById(R.id.checkboxDublicateVideos);
    checkboxDocument = rootView.findViewById(R.id.checkboxDocument);
    checkboxAudio = rootView.findViewById(R.id.checkboxAudio);
    photosText = rootView.findViewById(R.id.photosText);
    tvDublicatePhotos = rootView.findViewById(R.id.tvDublicatePhotos);
    tvDublicateVideos = rootView.findViewById(R.id.tvDublicateVideos);
    filesText = rootView.findViewById(R.id.filesText);
    audiosText = rootView.findViewById(R.id.audiosText);
    consDleteAnim = rootView.findViewById(R.id.consDleteAnim);
    deletingAnimation = rootView.findViewById(R.id.deletingAnimation);
    countDelete = rootView.findViewById(R.id.countDelete);
    tvFileToDelete = rootView.findViewById(R.id.tvFileToDelete);
  }

  /**
   * Inflated with a null parent and never attached, so the caller must attach getRoot() itself.
   */
  public static ActivityPhoneBinding inflate(LayoutInflater inflater) {
    return new ActivityPhoneBinding((ConstraintLayout) inflater.inflate(R.layout.activity_phone, null, false));
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }
}

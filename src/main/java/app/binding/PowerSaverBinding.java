/*
 * Stores the power-saver scan views that the caller supplies; no lookup or inflation happens here.
 * Both progress views are also kept under a second name. Two of the argument views are reachable
 * only through their renamed fields, so a change made through any name reaches the same view.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.alvatra.cleaner.phone.cleaner.speed.booster.utils.ProgressView;

/**
 * View binding of fragment_power_saver, built by PowerSaverScanFragment from its views in layout
 * order. scanPowerSaverApps writes the two result rows as tvResult1 (view tvRecentApps) and
 * tvResult2 (view tvServicesApps).
 */
public final class PowerSaverBinding {

  public final ConstraintLayout rootView;
  public final AppCompatImageView appCompatImageView;
  public final AppCompatImageView appCompatImageView2;
  public final View centerView;
  public final View centerView2;
  public final ConstraintLayout constRecently;
  public final ConstraintLayout constServiceApp;
  public final ProgressView progressBar1;
  public final ProgressView progressBar2;
  /** progressBar1 and progressBar2 under the names scanPowerSaverApps uses. */
  public final ProgressView scanIcon1;
  public final ProgressView scanIcon2;
  public final AppCompatTextView tvResult1;
  public final AppCompatTextView tvScanning1;
  public final AppCompatTextView tvScanning2;
  public final AppCompatTextView tvResult2;

  /**
   * The thirteen arguments are positional, and several share a type, so swapping a pair such as
   * tvScanning1 and tvScanning2 still compiles and binds the wrong view. Nothing is checked for
   * null.
   */
  public PowerSaverBinding(ConstraintLayout rootView, AppCompatImageView appCompatImageView,
      AppCompatImageView appCompatImageView2, View centerView, View centerView2,
      ConstraintLayout constRecently, ConstraintLayout constServiceApp, ProgressView progressBar1,
      ProgressView progressBar2, AppCompatTextView tvRecentApps, AppCompatTextView tvScanning1,
      AppCompatTextView tvScanning2, AppCompatTextView tvServicesApps) {
    this.rootView = rootView;
    this.appCompatImageView = appCompatImageView;
    this.appCompatImageView2 = appCompatImageView2;
    this.centerView = centerView;
    this.centerView2 = centerView2;
    this.constRecently = constRecently;
    this.constServiceApp = constServiceApp;
    this.progressBar1 = progressBar1;
    this.progressBar2 = progressBar2;
    // These are aliases, not copies: scanIcon1 is progressBar1, so animating or hiding one changes
    // the other.
    this.scanIcon1 = progressBar1;
    this.scanIcon2 = progressBar2;
    // No field keeps the name tvRecentApps; this argument is reachable only as tvResult1, just as
    // tvServicesApps is only tvResult2.
    this.tvResult1 = tvRecentApps;
    this.tvScanning1 = tvScanning1;
    this.tvScanning2 = tvScanning2;
    this.tvResult2 = tvServicesApps;
  }

  public ConstraintLayout getRoot() {
    // Returns the rootView argument as it was passed.
    return rootView;
  }
}

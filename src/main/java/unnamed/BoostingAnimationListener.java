/*
 * Waits for the end of the boosting animation and then takes one of two paths. If the fragment's
 * cleaningDone flag is set, it records in the default preferences that a boost happened and when.
 * It then builds a completion-screen intent and gives it to the interstitial ad manager. Otherwise
 * it passes the fragment back to PhoneBoostingFragment.startBoostAnimation. Start, cancel and
 * repeat events do nothing.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.animation.Animator;
import android.content.Intent;
import android.content.SharedPreferences;

import com.alvatra.cleaner.phone.cleaner.speed.booster.Activities.CompeletionActivity;
import com.alvatra.cleaner.phone.cleaner.speed.booster.Activities.completionLargeFiles;
import com.alvatra.cleaner.phone.cleaner.speed.booster.utils.MApplication;

import androidx.fragment.app.FragmentActivity;
import androidx.preference.PreferenceManager;

import ads.interstitial.AdConfig;
import ads.interstitial.InterstitialAdManager;
import app.battery.MemoryHelper;

public final class BoostingAnimationListener implements Animator.AnimatorListener {
  /**
   * Read on every animation end for its cleaningDone flag and its host activity; the listener
   * holds no other state.
   */
  public final PhoneBoostingFragment fragment;

  public BoostingAnimationListener(PhoneBoostingFragment fragment) {
    this.fragment = fragment;
  }

  @Override // android.animation.Animator.AnimatorListener
  public void onAnimationCancel(Animator animator) {
  }

  @Override // android.animation.Animator.AnimatorListener
  public void onAnimationStart(Animator animator) {
  }

  @Override // android.animation.Animator.AnimatorListener
  public void onAnimationRepeat(Animator animator) {
  }

  @Override // android.animation.Animator.AnimatorListener
  public void onAnimationEnd(Animator animator) {
    // When cleaningDone is still false, this branch is skipped, so each end either navigates or
    // calls startBoostAnimation again.
    if (this.fragment.cleaningDone) {
      SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(MApplication.appContext);
      // Both values go through separate apply() edits, which update the in-memory preferences at
      // once and write to disk later.
      preferences.edit().putBoolean("booster_check", true).apply();
      long currentTimeMillis = System.currentTimeMillis();
      preferences.edit().putLong("booster_time", currentTimeMillis).apply();
      // The result is put in the intent as Show_completetion and also chooses the activity class
      // on the next line.
      int nextCheckType = MemoryHelper.nextCheckType(1);
      // Check type 5 opens the large files completion screen.
      Intent intent = (nextCheckType != 5) ? new Intent(this.fragment.getActivity(), CompeletionActivity.class) : new Intent(this.fragment.getActivity(), completionLargeFiles.class);
      intent.putExtra("Show_completetion", nextCheckType);
      intent.putExtra("completefrom", 1);
      FragmentActivity activity = this.fragment.getActivity();
      // getActivity() returns null once the fragment is detached; checkNotNull then throws instead
      // of passing null to the ad manager.
      Intrinsics.checkNotNull(activity);
      String placement = AdConfig.afterBoostingConfig;
      Intrinsics.checkNotNullExpressionValue(placement, "AdsConfig.afterboosting_int_config");
      // The intent is not started here; showAdThenNavigate receives it together with the
      // afterBoostingConfig placement, an empty string and true.
      InterstitialAdManager.showAdThenNavigate(activity, intent, placement, "", true);
      return;
    }
    PhoneBoostingFragment.startBoostAnimation(this.fragment);
  }
}

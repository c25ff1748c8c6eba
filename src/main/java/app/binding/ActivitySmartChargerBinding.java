/*
 * inflate builds activity_smart_charger without a parent and calls the twenty-eight-argument
 * constructor. It looks up sixteen child ids and passes null in the eleven slots it never fills.
 * The constructor keeps the root and those sixteen views as final fields, and getRoot returns the
 * root. The views include an ArcProgress, a Lottie animation, two ToggleButtons and several text
 * views.
 */
package app.binding;

import android.view.LayoutInflater;
import android.widget.ToggleButton;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.alvatra.cleaner.phone.cleaner.speed.booster.R;
import com.alvatra.cleaner.phone.cleaner.speed.booster.utils.ArcProgress;

public final class ActivitySmartChargerBinding {

  public final ConstraintLayout rootView;

  public final AppCompatImageView btnClose;

  public final AppCompatTextView tvVoltage;

  /**
   * The layout's progresBettry element must be this ArcProgress class, or the lookup in inflate
   * throws ClassCastException.
   */
  public final ArcProgress progresBettry;

  public final ConstraintLayout constEnableSmartCharge;

  public final ConstraintLayout constSmartgerDesc;

  public final LottieAnimationView lottieprogresBettry;

  public final ConstraintLayout constStats;

  /**
   * switchBettryFull and switchBettryLow are adjacent ToggleButton arguments, 15 and 16, so
   * swapping them at a call site compiles and exchanges the switches.
   */
  public final ToggleButton switchBettryFull;

  /**
   * btnClose and imgBack are both AppCompatImageView, so argument position alone tells them apart.
   */
  public final AppCompatImageView imgBack;

  public final ToggleButton switchBettryLow;

  public final ConstraintLayout constQuite;

  public final AppCompatTextView tvunit;

  public final ConstraintLayout constEnableShow;

  public final AppCompatTextView tvBettryCapacity;

  public final AppCompatTextView tvHealth;

  public final AppCompatTextView tvStatus;

  /**
   * imgAvatar, headerLayout, clUser, tvInfo and the text views after tvVoltage other than tvunit
   * are passed null by inflate() and not stored.
   */
  public ActivitySmartChargerBinding(ConstraintLayout rootView, AppCompatImageView imgAvatar, AppCompatImageView btnClose, ConstraintLayout headerLayout, ConstraintLayout constEnableShow, ConstraintLayout constEnableSmartCharge, ConstraintLayout constQuite, ConstraintLayout constSmartgerDesc, ConstraintLayout constStats, ConstraintLayout clUser, AppCompatImageView imgBack, LottieAnimationView lottieprogresBettry, ArcProgress progresBettry, AppCompatTextView tvInfo, ToggleButton switchBettryFull, ToggleButton switchBettryLow, AppCompatTextView tvBettryCapacity, AppCompatTextView tvHealth, AppCompatTextView tvStatus, AppCompatTextView tvVoltage, AppCompatTextView finalAverageTv, AppCompatTextView averageCountTv, AppCompatTextView tvunit, AppCompatTextView levelTv, AppCompatTextView valuelevelTv, AppCompatTextView extraTv, AppCompatTextView secondExtraTv, AppCompatTextView thirdExtraTv) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.constEnableShow = constEnableShow;
    this.constEnableSmartCharge = constEnableSmartCharge;
    this.constQuite = constQuite;
    this.constSmartgerDesc = constSmartgerDesc;
    this.constStats = constStats;
    this.imgBack = imgBack;
    this.lottieprogresBettry = lottieprogresBettry;
    this.progresBettry = progresBettry;
    this.switchBettryFull = switchBettryFull;
    this.switchBettryLow = switchBettryLow;
    this.tvBettryCapacity = tvBettryCapacity;
    this.tvVoltage = tvVoltage;
    this.tvunit = tvunit;
    this.tvHealth = tvHealth;
    this.tvStatus = tvStatus;
  }

  /**
   * Positions, not names, pick each view. For example, tvunit is argument 23, after the null text
   * slots 21 and 22 and before the five trailing nulls 24 to 28. Dropping one of those nulls would
   * shift tvunit's view into a discarded slot and leave the field null.
   */
  public static ActivitySmartChargerBinding inflate(LayoutInflater inflater) {
    // The cast throws ClassCastException if the layout's root element is not a ConstraintLayout.
    ConstraintLayout root = (ConstraintLayout) inflater.inflate(R.layout.activity_smart_charger, null, false);
    return new ActivitySmartChargerBinding(root, null, root.findViewById(R.id.btnClose), null, root.findViewById(R.id.constEnableShow),
        root.findViewById(R.id.constEnableSmartCharge), root.findViewById(R.id.constQuite), root.findViewById(R.id.constSmartgerDesc),
        root.findViewById(R.id.constStats), null, root.findViewById(R.id.imgBack), root.findViewById(R.id.lottieprogresBettry),
        root.findViewById(R.id.progresBettry), null, root.findViewById(R.id.switchBettryFull), root.findViewById(R.id.switchBettryLow),
        root.findViewById(R.id.tvBettryCapacity), root.findViewById(R.id.tvHealth), root.findViewById(R.id.tvStatus),
        root.findViewById(R.id.tvVoltage), null, null, root.findViewById(R.id.tvunit), null, null, null, null, null);
  }

  /**
   * Returns the root inflate created, which has no parent until the caller attaches it.
   */
  public ConstraintLayout getRoot() {
    return rootView;
  }

}

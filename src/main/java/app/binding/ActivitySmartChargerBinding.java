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

  public final AppCompatImageView imageView;

  public final AppCompatTextView secondTextView;

  public final ArcProgress arcProgress;

  public final ConstraintLayout secondLayout;

  public final ConstraintLayout fourthLayout;

  public final LottieAnimationView animationView;

  public final ConstraintLayout fifthLayout;

  public final ToggleButton firstToggle;

  public final AppCompatImageView secondImageView;

  public final ToggleButton secondToggle;

  public final ConstraintLayout thirdLayout;

  public final AppCompatTextView thirdTextView;

  public final ConstraintLayout firstLayout;

  public final AppCompatTextView firstTextView;

  public final AppCompatTextView healthTextView;

  public final AppCompatTextView statusTextView;

  /**
   * Fields are filled by position. firstLayout through fifthLayout come from relativeLayout,
   * clUpdateEle, cvShare, clPoint and cl3. secondImageView comes from horizontalLic, animationView
   * from tabLayout, arcProgress from btNewRelease, and the toggles from tvId and btUpdateEle.
   */
  public ActivitySmartChargerBinding(ConstraintLayout rootView, AppCompatImageView imgAvatar, AppCompatImageView imageView, ConstraintLayout headerLayout, ConstraintLayout relativeLayout, ConstraintLayout clUpdateEle, ConstraintLayout cvShare, ConstraintLayout clPoint, ConstraintLayout cl3, ConstraintLayout clUser, AppCompatImageView horizontalLic, LottieAnimationView tabLayout, ArcProgress btNewRelease, AppCompatTextView tvInfo, ToggleButton tvId, ToggleButton btUpdateEle, AppCompatTextView coupondiscountPercent, AppCompatTextView tvSecond, AppCompatTextView tvMinute, AppCompatTextView bckBtnTitl, AppCompatTextView finalAverageTv, AppCompatTextView averageCountTv, AppCompatTextView time, AppCompatTextView levelTv, AppCompatTextView valuelevelTv, AppCompatTextView extraTv, AppCompatTextView secondExtraTv, AppCompatTextView thirdExtraTv) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.firstLayout = relativeLayout;
    this.secondLayout = clUpdateEle;
    this.thirdLayout = cvShare;
    this.fourthLayout = clPoint;
    this.fifthLayout = cl3;
    this.secondImageView = horizontalLic;
    this.animationView = tabLayout;
    this.arcProgress = btNewRelease;
    this.firstToggle = tvId;
    this.secondToggle = btUpdateEle;
    // The three text view fields come from coupondiscountPercent, bckBtnTitl and time. imgAvatar,
    // headerLayout, clUser, tvInfo and the other text views are not stored.
    this.firstTextView = coupondiscountPercent;
    this.secondTextView = bckBtnTitl;
    this.thirdTextView = time;
    this.healthTextView = tvSecond;
    this.statusTextView = tvMinute;
  }

  public static ActivitySmartChargerBinding inflate(LayoutInflater inflater) {
    ConstraintLayout root = (ConstraintLayout) inflater.inflate(R.layout.activity_smart_charger, null, false);
    return new ActivitySmartChargerBinding(root, null, root.findViewById(R.id.btnClose), null, root.findViewById(R.id.constEnableShow),
        root.findViewById(R.id.constEnableSmartCharge), root.findViewById(R.id.constQuite), root.findViewById(R.id.constSmartgerDesc),
        root.findViewById(R.id.constStats), null, root.findViewById(R.id.imgBack), root.findViewById(R.id.lottieprogresBettry),
        root.findViewById(R.id.progresBettry), null, root.findViewById(R.id.switchBettryFull), root.findViewById(R.id.switchBettryLow),
        root.findViewById(R.id.tvBettryCapacity), root.findViewById(R.id.tvHealth), root.findViewById(R.id.tvStatus),
        root.findViewById(R.id.tvVoltage), null, null, root.findViewById(R.id.tvunit), null, null, null, null, null);
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  // The names SmartChargerActivity reads, one per stored view (layout activity_smart_charger).
  public AppCompatImageView getBtnClose() { return imageView; }
  public ConstraintLayout getConstEnableShow() { return firstLayout; }
  public ConstraintLayout getConstEnableSmartCharge() { return secondLayout; }
  public ConstraintLayout getConstQuite() { return thirdLayout; }
  public ConstraintLayout getConstSmartgerDesc() { return fourthLayout; }
  public ConstraintLayout getConstStats() { return fifthLayout; }
  public AppCompatImageView getImgBack() { return secondImageView; }
  public LottieAnimationView getLottieprogresBettry() { return animationView; }
  public ArcProgress getProgresBettry() { return arcProgress; }
  public ToggleButton getSwitchBettryFull() { return firstToggle; }
  public ToggleButton getSwitchBettryLow() { return secondToggle; }
  public AppCompatTextView getTvBettryCapacity() { return firstTextView; }
  public AppCompatTextView getTvHealth() { return healthTextView; }
  public AppCompatTextView getTvStatus() { return statusTextView; }
  public AppCompatTextView getTvVoltage() { return secondTextView; }
  public AppCompatTextView getTvunit() { return thirdTextView; }

}

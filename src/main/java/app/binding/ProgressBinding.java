package app.binding;

import android.widget.ToggleButton;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.alvatra.cleaner.phone.cleaner.speed.booster.utils.ArcProgress;

public final class ProgressBinding {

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

  /**
   * Fields are filled by position. firstLayout through fifthLayout come from relativeLayout,
   * clUpdateEle, cvShare, clPoint and cl3. secondImageView comes from horizontalLic, animationView
   * from tabLayout, arcProgress from btNewRelease, and the toggles from tvId and btUpdateEle.
   */
  public ProgressBinding(ConstraintLayout rootView, AppCompatImageView imgAvatar, AppCompatImageView imageView, ConstraintLayout headerLayout, ConstraintLayout relativeLayout, ConstraintLayout clUpdateEle, ConstraintLayout cvShare, ConstraintLayout clPoint, ConstraintLayout cl3, ConstraintLayout clUser, AppCompatImageView horizontalLic, LottieAnimationView tabLayout, ArcProgress btNewRelease, AppCompatTextView tvInfo, ToggleButton tvId, ToggleButton btUpdateEle, AppCompatTextView coupondiscountPercent, AppCompatTextView tvSecond, AppCompatTextView tvMinute, AppCompatTextView bckBtnTitl, AppCompatTextView finalAverageTv, AppCompatTextView averageCountTv, AppCompatTextView time, AppCompatTextView levelTv, AppCompatTextView valuelevelTv, AppCompatTextView extraTv, AppCompatTextView secondExtraTv, AppCompatTextView thirdExtraTv) {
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
  }

}

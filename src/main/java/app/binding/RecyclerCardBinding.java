package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

public final class RecyclerCardBinding {

  public final ConstraintLayout rootView;

  public final View view;

  public final AppCompatTextView firstTextView;

  public final RecyclerView recyclerView;

  public final AppCompatButton button;

  public final LottieAnimationView animationView;

  public final AppCompatTextView secondTextView;

  public final AppCompatImageView imageView;

  /**
   * Fields are filled by position. imageView comes from dayBtn, animationView from settingsTv,
   * recyclerView from exposureLayoutbg, and the text views from leftTopLvTv and expLvleft.
   * Reordering arguments at a call site changes which view each field holds.
   */
  public RecyclerCardBinding(ConstraintLayout rootView, View view, AppCompatButton button, ConstraintLayout headerLayout, AppCompatImageView dayBtn, LottieAnimationView settingsTv, RecyclerView exposureLayoutbg, AppCompatTextView leftTopLvTv, AppCompatTextView expLvleft) {
    this.rootView = rootView;
    this.view = view;
    this.button = button;
    this.imageView = dayBtn;
    this.animationView = settingsTv;
    this.recyclerView = exposureLayoutbg;
    this.firstTextView = leftTopLvTv;
    this.secondTextView = expLvleft;
  }

}

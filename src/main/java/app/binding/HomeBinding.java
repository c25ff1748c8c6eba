package app.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class HomeBinding {

  public final ConstraintLayout rootView;

  public final ConstraintLayout contentLayout;

  public final CheckBox secondCheckBox;

  public final ConstraintLayout headerLayout;

  public final AppCompatImageView imageView;

  public final View view;

  public final RecyclerView recyclerView;

  public final AppCompatTextView textView;

  public final AppCompatEditText editText;

  public final ConstraintLayout optionsLayout;

  public final RadioGroup radioGroup;

  public final CheckBox firstCheckBox;

  /**
   * Fields are filled by position, not by name. firstCheckBox and secondCheckBox come from
   * cardView and frameLayout. contentLayout comes from the parameter named recyclerView, imageView
   * from tabLayout, and recyclerView from fusedCamera.
   */
  public HomeBinding(ConstraintLayout rootView, ConstraintLayout headerLayout, View view, CheckBox cardView, CheckBox frameLayout, ConstraintLayout linearLayout, ConstraintLayout recyclerView, ConstraintLayout staticSpinner, AppCompatEditText editText, AppCompatImageView tabLayout, AppCompatImageView button, AppCompatImageView iconView, AppCompatImageView theme, ProgressBar pipSize, ConstraintLayout viewGroup, RadioButton firstRadioButton, RadioButton secondRadioButton, RadioButton thirdRadioButton, RadioGroup radioGroup, RecyclerView fusedCamera, AppCompatTextView textView, TextView typVideoSize, AppCompatTextView secondTextView, AppCompatTextView thirdTextView) {
    this.rootView = rootView;
    this.headerLayout = headerLayout;
    this.view = view;
    this.firstCheckBox = cardView;
    this.secondCheckBox = frameLayout;
    this.contentLayout = recyclerView;
    this.editText = editText;
    this.imageView = tabLayout;
    this.optionsLayout = viewGroup;
    this.radioGroup = radioGroup;
    this.recyclerView = fusedCamera;
    // The progress bar, radio buttons, other image views and remaining text views are accepted but
    // not stored.
    this.textView = textView;
  }

}

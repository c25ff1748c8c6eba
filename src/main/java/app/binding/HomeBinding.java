package app.binding;

import android.view.LayoutInflater;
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

import com.alvatra.cleaner.phone.cleaner.speed.booster.R;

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

  /** The names AppsManager (activity_apps_manager) reads the same views by. */
  public final CheckBox checkboxAscending, checkboxDescending;
  public final AppCompatEditText edSearch;
  public final AppCompatImageView imgBack;
  public final RecyclerView rvAppsList;
  public final AppCompatTextView tvSortBy;
  public final View btnApply;
  public final ConstraintLayout constSortDialog, progressDialog;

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
    this.checkboxAscending = cardView;
    this.checkboxDescending = frameLayout;
    this.edSearch = editText;
    this.imgBack = tabLayout;
    this.rvAppsList = fusedCamera;
    this.tvSortBy = textView;
    this.btnApply = view;
    this.constSortDialog = recyclerView;
    this.progressDialog = viewGroup;
  }

  /** Only the views the screen uses are looked up; the other parameters get null. */
  public static HomeBinding inflate(LayoutInflater inflater) {
    ConstraintLayout root = (ConstraintLayout) inflater.inflate(R.layout.activity_apps_manager, null, false);
    return new HomeBinding(root, root.findViewById(R.id.constTask), root.findViewById(R.id.btnApply),
        root.findViewById(R.id.checkboxAscending), root.findViewById(R.id.checkboxDescending), null,
        root.findViewById(R.id.constSortDialog), null, root.findViewById(R.id.edSearch),
        root.findViewById(R.id.imgBack), null, null, null, null, root.findViewById(R.id.progressDialog),
        root.findViewById(R.id.radio1), root.findViewById(R.id.radio2), root.findViewById(R.id.radio3),
        root.findViewById(R.id.radioGroup), root.findViewById(R.id.rvAppsList), root.findViewById(R.id.tvSortBy),
        null, null, null);
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

}

/*
 * Holds direct references to the views of the activity_apps_manager layout, so the apps manager
 * screen can use them without repeated lookups. inflate builds the layout with no parent, looks
 * views up by id and passes them by position to the constructor, which keeps only some of them as
 * final fields. getRoot hands back the inflated root to be shown.
 */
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

public final class ActivityAppsManagerBinding {

  public final ConstraintLayout rootView;

  public final ConstraintLayout constSortDialog;

  public final CheckBox checkboxDescending;

  public final ConstraintLayout constTask;

  public final AppCompatImageView imgBack;

  public final View btnApply;

  public final RecyclerView rvAppsList;

  public final AppCompatTextView tvSortBy;

  public final AppCompatEditText edSearch;

  public final ConstraintLayout progressDialog;

  public final RadioGroup radioGroup;

  public final CheckBox checkboxAscending;

  /**
   * Arguments are matched by position, and the parameter order differs from the field order, so a
   * new view must go in at the matching position in both this signature and inflate's argument
   * list.
   */
  public ActivityAppsManagerBinding(ConstraintLayout rootView, ConstraintLayout constTask, View btnApply, CheckBox checkboxAscending, CheckBox checkboxDescending, ConstraintLayout linearLayout, ConstraintLayout constSortDialog, ConstraintLayout otherLayout, AppCompatEditText edSearch, AppCompatImageView imgBack, AppCompatImageView imageView, AppCompatImageView iconView, AppCompatImageView secondIconView, ProgressBar progressBar, ConstraintLayout progressDialog, RadioButton radio1, RadioButton radio2, RadioButton radio3, RadioGroup radioGroup, RecyclerView rvAppsList, AppCompatTextView tvSortBy, TextView textView, AppCompatTextView secondTextView, AppCompatTextView thirdTextView) {
    this.rootView = rootView;
    this.constTask = constTask;
    this.btnApply = btnApply;
    this.checkboxAscending = checkboxAscending;
    this.checkboxDescending = checkboxDescending;
    this.constSortDialog = constSortDialog;
    this.edSearch = edSearch;
    this.imgBack = imgBack;
    this.progressDialog = progressDialog;
    this.radioGroup = radioGroup;
    this.rvAppsList = rvAppsList;
    // The progress bar, radio buttons, other image views and remaining text views are accepted but
    // not stored.
    this.tvSortBy = tvSortBy;
  }

  /** Only the views the screen uses are looked up; the other parameters get null. */
  public static ActivityAppsManagerBinding inflate(LayoutInflater inflater) {
    // The cast requires the layout's root element to be a ConstraintLayout; otherwise a
    // ClassCastException is thrown here.
    ConstraintLayout root = (ConstraintLayout) inflater.inflate(R.layout.activity_apps_manager, null, false);
    // findViewById returns null for an id absent from the layout, and nothing here checks for
    // that, so such a view only fails when the screen first uses the field.
    return new ActivityAppsManagerBinding(root, root.findViewById(R.id.constTask), root.findViewById(R.id.btnApply),
        root.findViewById(R.id.checkboxAscending), root.findViewById(R.id.checkboxDescending), null,
        root.findViewById(R.id.constSortDialog), null, root.findViewById(R.id.edSearch),
        root.findViewById(R.id.imgBack), null, null, null, null, root.findViewById(R.id.progressDialog),
        root.findViewById(R.id.radio1), root.findViewById(R.id.radio2), root.findViewById(R.id.radio3),
        root.findViewById(R.id.radioGroup), root.findViewById(R.id.rvAppsList), root.findViewById(R.id.tvSortBy),
        null, null, null);
  }

  /**
   * Returns the same root instance each time, the one inflate created.
   */
  public ConstraintLayout getRoot() {
    return rootView;
  }

}

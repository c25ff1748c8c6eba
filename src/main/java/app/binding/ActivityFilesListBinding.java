package app.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.alvatra.cleaner.phone.cleaner.speed.booster.R;

public final class ActivityFilesListBinding {
  // The names FilesListActivity reads the views under.
  public final View bgLottie;
  public final AppCompatTextView tvSizeOfFiles, tvTitle;
  public final RecyclerView rvFiles;
  public final AppCompatButton btnDelete;
  public final LottieAnimationView lottieDelete;
  public final AppCompatImageView imgBack;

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
  public ActivityFilesListBinding(ConstraintLayout rootView, View view, AppCompatButton button, ConstraintLayout headerLayout, AppCompatImageView dayBtn, LottieAnimationView settingsTv, RecyclerView exposureLayoutbg, AppCompatTextView leftTopLvTv, AppCompatTextView expLvleft) {
    this.rootView = rootView;
    this.view = view;
    this.button = button;
    this.imageView = dayBtn;
    this.animationView = settingsTv;
    this.recyclerView = exposureLayoutbg;
    this.firstTextView = leftTopLvTv;
    this.secondTextView = expLvleft;
    this.bgLottie = view;
    this.btnDelete = button;
    this.imgBack = dayBtn;
    this.lottieDelete = settingsTv;
    this.rvFiles = exposureLayoutbg;
    this.tvSizeOfFiles = leftTopLvTv;
    this.tvTitle = expLvleft;
  }

  public static ActivityFilesListBinding inflate(LayoutInflater inflater) {
    ConstraintLayout root = (ConstraintLayout) inflater.inflate(R.layout.activity_files_list, null, false);
    return new ActivityFilesListBinding(root, root.findViewById(R.id.bgLottie), root.findViewById(R.id.btnDelete),
        root.findViewById(R.id.constTask), root.findViewById(R.id.imgBack), root.findViewById(R.id.lottieDelete),
        root.findViewById(R.id.rvFiles), root.findViewById(R.id.tvSizeOfFiles), root.findViewById(R.id.tvTitle));
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

}

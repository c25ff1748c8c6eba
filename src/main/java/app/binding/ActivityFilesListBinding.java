/*
 * Binds activity_files_list. inflate builds the layout without a parent, finds eight child views
 * by id and passes them with the root to the constructor, which keeps all but constTask. getRoot
 * returns the same ConstraintLayout that inflate created, not yet attached anywhere. The fields
 * hold a RecyclerView, a delete button with its Lottie view and a backing View, a back image, and
 * two text views.
 */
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

  public final ConstraintLayout rootView;

  public final View bgLottie;

  public final AppCompatTextView tvSizeOfFiles;

  public final RecyclerView rvFiles;

  public final AppCompatButton btnDelete;

  public final LottieAnimationView lottieDelete;

  public final AppCompatTextView tvTitle;

  public final AppCompatImageView imgBack;

  /**
   * constTask is accepted but not stored.
   */
  public ActivityFilesListBinding(ConstraintLayout rootView, View bgLottie, AppCompatButton btnDelete, ConstraintLayout constTask, AppCompatImageView imgBack, LottieAnimationView lottieDelete, RecyclerView rvFiles, AppCompatTextView tvSizeOfFiles, AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.bgLottie = bgLottie;
    this.btnDelete = btnDelete;
    this.imgBack = imgBack;
    this.lottieDelete = lottieDelete;
    this.rvFiles = rvFiles;
    this.tvSizeOfFiles = tvSizeOfFiles;
    this.tvTitle = tvTitle;
  }

  /**
   * Each call inflates a new tree. An id missing from the layout leaves its field null without
   * error. A view of another class throws ClassCastException while the arguments are passed.
   */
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

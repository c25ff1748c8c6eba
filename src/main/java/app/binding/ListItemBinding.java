package app.binding;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class ListItemBinding {

  public final ConstraintLayout rootView;

  public final ConstraintLayout root;

  public final RecyclerView recyclerView;

  public final AppCompatImageView imageView;

  /**
   * recyclerView is taken from the parameter named frameLayout. headerLayout and textView are
   * accepted but not stored.
   */
  public ListItemBinding(ConstraintLayout rootView, ConstraintLayout headerLayout, AppCompatImageView imageView, RecyclerView frameLayout, AppCompatTextView textView) {
    this.rootView = rootView;
    this.root = rootView;
    this.imageView = imageView;
    this.recyclerView = frameLayout;
  }

}

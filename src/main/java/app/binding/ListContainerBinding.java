/*
 * Binding for a list screen that keeps only the root ConstraintLayout and its RecyclerView; the
 * header, inner layouts, image and four text views are accepted and dropped.
 */
package app.binding;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class ListContainerBinding {

  public final ConstraintLayout rootView;

  public final RecyclerView recyclerView;

  public ListContainerBinding(ConstraintLayout rootView, ConstraintLayout headerLayout, ConstraintLayout viewGroup, ConstraintLayout innerLayout, AppCompatImageView imageView, RecyclerView displaying, AppCompatTextView mSize, AppCompatTextView mainHeadTv, AppCompatTextView zoom, AppCompatTextView exposureValue) {
    this.rootView = rootView;
    // The RecyclerView arrives as the parameter named displaying.
    this.recyclerView = displaying;
  }

}

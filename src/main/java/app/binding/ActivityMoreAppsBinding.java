/*
 * Holds the root, the back image and the RecyclerView of a more-apps screen. With no inflate
 * method, a caller finds the views itself and passes five arguments in constructor order.
 */
package app.binding;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class ActivityMoreAppsBinding {

  public final ConstraintLayout root;

  public final RecyclerView rvMoreApps;

  public final AppCompatImageView imgBack;

  /**
   * constTask and tvTitle are accepted but not stored.
   */
  public ActivityMoreAppsBinding(ConstraintLayout root, ConstraintLayout constTask, AppCompatImageView imgBack, RecyclerView rvMoreApps, AppCompatTextView tvTitle) {
    this.root = root;
    this.imgBack = imgBack;
    this.rvMoreApps = rvMoreApps;
  }

}

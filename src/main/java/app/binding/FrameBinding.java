package app.binding;

import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class FrameBinding {

  public final ConstraintLayout rootView;

  public final FrameLayout frameLayout;

  /**
   * frameLayout is taken from the parameter named view.
   */
  public FrameBinding(ConstraintLayout rootView, FrameLayout view) {
    this.rootView = rootView;
    this.frameLayout = view;
  }

}

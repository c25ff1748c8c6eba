package app.binding;

import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.alvatra.cleaner.phone.cleaner.speed.booster.R;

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

  public static FrameBinding inflate(LayoutInflater inflater) {
    ConstraintLayout root = (ConstraintLayout) inflater.inflate(R.layout.activity_splash, null, false);
    return new FrameBinding(root, root.findViewById(R.id.frameLayout));
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

}

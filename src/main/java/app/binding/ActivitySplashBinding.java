/*
 * Binds activity_splash. inflate builds it without a parent and looks up frameLayout. getRoot then
 * gives the unattached root. If the layout has no frameLayout id, that field is null and nothing
 * reports it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.alvatra.cleaner.phone.cleaner.speed.booster.R;

public final class ActivitySplashBinding {

  public final ConstraintLayout rootView;

  public final FrameLayout frameLayout;

  public ActivitySplashBinding(ConstraintLayout rootView, FrameLayout frameLayout) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
  }

  public static ActivitySplashBinding inflate(LayoutInflater inflater) {
    ConstraintLayout root = (ConstraintLayout) inflater.inflate(R.layout.activity_splash, null, false);
    return new ActivitySplashBinding(root, root.findViewById(R.id.frameLayout));
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

}

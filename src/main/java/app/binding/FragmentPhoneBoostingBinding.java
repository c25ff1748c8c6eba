/*
 * Inflates fragment_phone_boosting with no parent and resolves its Lottie animation and two text
 * views once into final fields. inflate is the only public way to build one, and a root that is
 * not a ConstraintLayout makes the cast throw ClassCastException.
 */
package app.binding;

import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.alvatra.cleaner.phone.cleaner.speed.booster.R;

/**
 * View binding of fragment_phone_boosting, the booster's boosting screen.
 */
public final class FragmentPhoneBoostingBinding {

  public final ConstraintLayout rootView;
  public final LottieAnimationView deletingAnimation;
  public final TextView tvBoosting;
  public final TextView tvBoostingCount;

  private FragmentPhoneBoostingBinding(ConstraintLayout rootView) {
    this.rootView = rootView;
    deletingAnimation = rootView.findViewById(R.id.deletingAnimation);
    tvBoosting = rootView.findViewById(R.id.tvBoosting);
    tvBoostingCount = rootView.findViewById(R.id.tvBoostingCount);
  }

  public static FragmentPhoneBoostingBinding inflate(LayoutInflater inflater) {
    // With a null parent the root's layout_* attributes are not applied, and the view stays
    // detached until the caller adds it somewhere.
    return new FragmentPhoneBoostingBinding((ConstraintLayout) inflater.inflate(R.layout.fragment_phone_boosting, null, false));
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }
}

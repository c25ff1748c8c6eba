/*
 * Holds the cooling-now screen's root, a Lottie animation, a GIF view and a text view as final
 * fields. With no inflate method, a caller builds it from views it has already found.
 */
package app.binding;

import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;

import pl.droidsonroids.gif.GifImageView;

/** View binding of fragment_cooling_now. */
public final class FragmentCoolingNowBinding {

  public final ConstraintLayout root;

  public final LottieAnimationView animationView;

  /**
   * Typed as ImageView although the constructor takes a GifImageView, so callers must cast back to
   * use GIF-specific methods.
   */
  public final ImageView loadingCooling;

  public final AppCompatTextView tvCleaning;

  public FragmentCoolingNowBinding(ConstraintLayout root, LottieAnimationView animationView, GifImageView loadingCooling, AppCompatTextView tvCleaning) {
    this.root = root;
    this.animationView = animationView;
    this.loadingCooling = loadingCooling;
    this.tvCleaning = tvCleaning;
  }

}

package app.ui.listeners;

import android.animation.Animator;

/**
 * Added to the suggestion animation on the completion screen. It is created without the
 * activity, so it has nothing to act on when the animation ends.
 */
public final class CleanerAnimationListener implements Animator.AnimatorListener {

    @Override
    public void onAnimationCancel(Animator animator) {
    }

    @Override
    public void onAnimationEnd(Animator animator) {
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
    }

    @Override
    public void onAnimationStart(Animator animator) {
    }
}

/*
 * Chains a two-part battery saver animation on the completion screen: when the animator this
 * listener is registered on ends, the second battery saver clip is loaded into the activity's
 * animationView and played once.
 */
package app.ui.listeners;

import android.animation.Animator;

import com.alvatra.cleaner.phone.cleaner.speed.booster.Activities.CompeletionActivity;
import com.alvatra.cleaner.phone.cleaner.speed.booster.R;

public final class BatterySaverAnimEndListener implements Animator.AnimatorListener {

    public final CompeletionActivity activity;

    public BatterySaverAnimEndListener(CompeletionActivity completionActivity) {
        super();
        this.activity = completionActivity;
    }

    /**
     * Start, repeat and cancel need no action here; only the end event moves the view on to the
     * second clip.
     */
    @Override
    public void onAnimationCancel(Animator animator) {
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        // The binding is read through getBinding() on each call, so the change goes to whatever
        // binding the activity holds when the end event arrives.
        this.activity.getBinding().animationView.setAnimation(R.raw.batterysaver_part2);
        this.activity.getBinding().animationView.loop(false);
        this.activity.getBinding().animationView.playAnimation();
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
    }

    @Override
    public void onAnimationStart(Animator animator) {
    }
}

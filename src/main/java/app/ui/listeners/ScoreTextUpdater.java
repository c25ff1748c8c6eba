/*
 * On each animation frame while the activity's currentMode is 1, copies the animated value as text
 * into both dashboard score views, so the two show the same number.
 */
package app.ui.listeners;

import android.animation.ValueAnimator;

import com.alvatra.cleaner.phone.cleaner.speed.booster.Activities.MainActivity;

public final class ScoreTextUpdater implements ValueAnimator.AnimatorUpdateListener {
    public final MainActivity.DocumentCountObserver owner;

    public ScoreTextUpdater(MainActivity.DocumentCountObserver owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // Frames in any other mode are dropped, so both views keep the last value written while
        // the mode was 1.
        if (owner.activity.currentMode == 1) {
            owner.activity.getBinding().content.dashboard.scoreText.setText(
                    String.valueOf(
                            animation.getAnimatedValue()
                    )
            );
            owner.activity.getBinding().content.dashboard.scoreTextSecondary.setText(
                    String.valueOf(
                            animation.getAnimatedValue()
                    )
            );
        }
    }
}

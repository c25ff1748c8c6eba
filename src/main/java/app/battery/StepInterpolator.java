/*
 * Floors progress onto equal steps: with steps 4, input 0.6 gives floor(2.4) / 4 = 0.5, and only
 * input 1 reaches 1.
 */
package app.battery;

import android.view.animation.Interpolator;

import com.alvatra.cleaner.phone.cleaner.speed.booster.utils.ProgressView;

public class StepInterpolator implements Interpolator {

    public final int steps;
    public StepInterpolator(ProgressView progressView,int steps){
          this.steps = steps ;

    }


    @Override
    public float getInterpolation(float input) {
        return  (float) Math.floor(input * steps) / (float) steps;
    }
}

/*
 * Animator listener that, when its animation ends, opens PhoneActivity. It passes a flag marking
 * the launch as coming from the main screen, and the activity's audio, screenshot, document,
 * duplicate photo and duplicate video lists as extras.
 */
package app.ui.listeners;

import android.animation.Animator;
import android.content.Intent;

import com.alvatra.cleaner.phone.cleaner.speed.booster.Activities.MainActivity;
import com.alvatra.cleaner.phone.cleaner.speed.booster.Activities.PhoneActivity;

public final class PhoneNavigationListener implements Animator.AnimatorListener {
    public final MainActivity activity;

    public PhoneNavigationListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationCancel(Animator animator) {
    }

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationRepeat(Animator animator) {
    }

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationStart(Animator animator) {
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        try {
            Intent intent = new Intent(activity, PhoneActivity.class);
            activity.overridePendingTransition(0, 0);
            intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            intent.putExtra("isfrommain", true);
            // Keys are used exactly as spelled, including the dublicate spelling; a reader asking
            // for any other spelling gets no value.
            intent.putExtra("audio_files_list", activity.audioList);
            intent.putExtra("screenshot_files_list", activity.screenshotList);
            intent.putExtra("document_files_list", activity.documentList);
            intent.putExtra("dublicate_photos_files_list", activity.duplicatePhotoList);
            intent.putExtra("dublicate_videos_files_list", activity.duplicateVideoList);
            activity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}

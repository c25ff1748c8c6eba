package ads.interstitial;

import com.google.android.gms.ads.VideoController;

/**
 * Its only override, onVideoEnd(), has an empty body.
 */
public final class NoOpAdCallback extends VideoController.VideoLifecycleCallbacks {
    @Override
    public void onVideoEnd() {
    }
}

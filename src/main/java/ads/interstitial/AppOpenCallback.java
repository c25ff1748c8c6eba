/*
 * Reacts to the life cycle of a full-screen app-open ad on behalf of an AppOpenManager. While the
 * ad shows, the manager's shared static showing flag is raised. On dismissal the flag is lowered,
 * the spent ad is dropped and a fresh one is requested.
 */
package ads.interstitial;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.alvatra.cleaner.phone.cleaner.speed.booster.Advertisement.AppOpenManager;

public final class AppOpenCallback extends FullScreenContentCallback {
    public final AppOpenManager manager;

    public AppOpenCallback(AppOpenManager manager) {
        this.manager = manager;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // The used ad is cleared before loadAd runs, so a shown ad is not kept as if it were still
        // ready.
        this.manager.appOpenAd = null;
        AppOpenManager.isShowingAd = false;
        this.manager.loadAd();
    }

    /**
     * Nothing is done here, so if showing fails, the manager's ad and showing flag stay as they
     * were.
     */
    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    @Override
    public void onAdShowedFullScreenContent() {
        AppOpenManager.isShowingAd = true;
    }
}

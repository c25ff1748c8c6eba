package ads.interstitial;

import com.alvatra.cleaner.phone.cleaner.speed.booster.Advertisement.AppOpenManager;

public final class AppOpenCallback extends q.h.b.b.a.m {
    public final AppOpenManager manager;

    public AppOpenCallback(AppOpenManager manager) {
        this.manager = manager;
    }

    @Override
    public void a() {
        AppOpenManager appOpenManager = this.manager;
        appOpenManager.appOpenAd = null;
        AppOpenManager.isShowingAd = false;
        appOpenManager.loadAd();
    }

    @Override
    public void b(q.h.b.b.a.a adError) {
    }

    @Override
    public void c() {
        AppOpenManager.isShowingAd = true;
    }
}

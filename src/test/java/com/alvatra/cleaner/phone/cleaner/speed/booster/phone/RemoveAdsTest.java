/*
 * Drives the Remove-ads screen and the gates in front of the ads under Robolectric, counting ad
 * requests through the static requestCount fields on InterstitialAd and AppOpenAd. setUp and
 * tearDown reset the static state that every test reads: recorded purchases, the counters, the
 * app-open config and the country flag. Two helpers each measure one thing, either a single
 * interstitial request or one return of the process to the foreground. The purchase test measures
 * both before and after a purchase is recorded and the billing connection runs. The gate test
 * flips the static flags between measurements.
 */
package com.alvatra.cleaner.phone.cleaner.speed.booster.phone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.alvatra.cleaner.phone.cleaner.speed.booster.Activities.MainActivity;
import com.alvatra.cleaner.phone.cleaner.speed.booster.Activities.RemoveAdsActivity;
import com.alvatra.cleaner.phone.cleaner.speed.booster.AppFlow;
import com.alvatra.cleaner.phone.cleaner.speed.booster.R;
import com.alvatra.cleaner.phone.cleaner.speed.booster.utils.MApplication;
import com.android.billingclient.api.BillingClient;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.appopen.AppOpenAd;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;

import ads.interstitial.AdConfig;
import ads.interstitial.InterstitialAdManager;

/**
 * The Remove-ads screen on the billing stand-in, and the gates in front of the ads
 * (purchase, country rule, remote config), on the ad stand-ins, which never fill.
 */
@RunWith(RobolectricTestRunner.class)
public class RemoveAdsTest {

    @Before
    public void setUp() {
        // Recorded purchases live in a static list in BillingClient and outlive a test, so a
        // purchase recorded here would otherwise still be listed by queryPurchases in later tests.
        BillingClient.clearPurchasesForTest();
        InterstitialAd.requestCount = 0;
        AppOpenAd.requestCount = 0;
        AdConfig.openAppConfig = "YES";
        AdConfig.appOpenCounter = 1;
        // true is the state that lets ads be requested: theCountryRuleAndTheRemoteConfigStopTheAds
        // shows that false gives neither an interstitial nor an app-open request.
        MApplication.countryRestricted = true;
        // Drains tasks already queued on the main looper, so they run before the test starts
        // counting rather than inside its first idle.
        ShadowLooper.idleMainLooper();
    }

    @After
    public void tearDown() {
        BillingClient.clearPurchasesForTest();
        MApplication.countryRestricted = true;
        // Koin's GlobalContext persists across Robolectric's per-test applications; stopping it
        // lets the next application start Koin without finding one already running.
        GlobalContext.INSTANCE.stopKoin();
    }

    /** What a screen does on creation: ask for its interstitial (AdMob first, config "A"). */
    private static int interstitialRequests() {
        // Zeroed first, so the count covers this one request only; with config "A" and nothing
        // gating it, the tests expect exactly 1.
        InterstitialAd.requestCount = 0;
        InterstitialAdManager.requestInterstitial(AppFlow.app(), AdConfig.phoneCleanerInterstitialId, AdConfig.phoneCleanerInterstitialFbId, "A");
        return InterstitialAd.requestCount;
    }

    /** The app comes back to the foreground (the process lifecycle's ON_START). */
    private static int appOpenRequestsOnResume() {
        AppOpenAd.requestCount = 0;
        // ProcessLifecycleOwner's lifecycle is a LifecycleRegistry, and the cast lets the test
        // move the whole process state by hand.
        LifecycleRegistry process = (LifecycleRegistry) ProcessLifecycleOwner.get().getLifecycle();
        // ON_STOP comes first, so the following ON_START is a real return to the foreground and
        // not an event the registry has already passed.
        process.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        process.handleLifecycleEvent(Lifecycle.Event.ON_START);
        return AppOpenAd.requestCount;
    }

    @Test
    public void removeAdsListsTheSixProductsAndABuyLaunchesTheBillingFlow() {
        // the intent the drawer's "Remove ads" (MenuClickListener kind 10) sends
        RemoveAdsActivity screen = AppFlow.start(new Intent(AppFlow.app(), RemoveAdsActivity.class));
        ShadowLooper.idleMainLooper();
        RecyclerView list = screen.findViewById(R.id.rvProducts);
        // A RecyclerView creates no view holders until it is measured and laid out; at 1080×1920
        // row 5 gets a bound holder, which the buy click below needs.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);

        // Every product carries the same price text, $0.99, because querySkuDetailsAsync gives
        // that fixed price to each sku.
        assertEquals(6, list.getAdapter().getItemCount());
        assertTrue(AppFlow.texts(list).containsAll(Arrays.asList("1 Day", "3 Days", "10 Days", "30 Days",
                "6 Months", "Lifetime", "$0.99")));
        assertTrue(AppFlow.texts(screen.getWindow().getDecorView()).contains("Pick a plan to remove the ads"));

        // Position 5 is the last row (Lifetime). launchBillingFlow only stores the sku it was
        // given and returns OK.
        list.findViewHolderForAdapterPosition(5).itemView.findViewById(R.id.imgBuy).performClick();
        assertEquals("removeads_lifetime", BillingClient.lastLaunchedSku);
        // the stand-in records no purchase: the ads stay
        assertFalse(AppFlow.purchased());
    }

    @Test
    public void aPurchaseRecordedForTheAppStopsTheAdRequests() {
        // Before any purchase, both kinds of ad are requested: one interstitial, and at least one
        // app-open request on a foreground return.
        assertEquals(1, interstitialRequests());
        assertTrue(appOpenRequestsOnResume() > 0);

        // recordPurchaseForTest tells no listener, so the app learns of the purchase only when it
        // queries purchases after connecting.
        BillingClient.recordPurchaseForTest("removeads_30days");
        // BillingManager's restore when it connects
        MApplication.appComponent.startConnection(AppFlow.app());
        // The connection result is posted to the main looper, so the restore runs only at this
        // idle.
        ShadowLooper.idleMainLooper();
        assertTrue(AppFlow.purchased());

        assertEquals(0, interstitialRequests());
        assertEquals(0, appOpenRequestsOnResume());
        // the Remove-ads screen records the owned product too
        RemoveAdsActivity screen = AppFlow.start(new Intent(AppFlow.app(), RemoveAdsActivity.class));
        ShadowLooper.idleMainLooper();
        assertTrue(screen.getSharedPreferences("ads", 0).getBoolean("buy", false));
        assertTrue(AppFlow.texts(screen.getWindow().getDecorView()).contains("Ads removed"));
    }

    @Test
    public void theCountryRuleAndTheRemoteConfigStopTheAds() {
        // false keeps every ad off.
        MApplication.countryRestricted = false;
        assertEquals(0, interstitialRequests());
        assertEquals(0, appOpenRequestsOnResume());

        MApplication.countryRestricted = true;
        // With the country flag back to true, the remote-config value "NO" alone stops the
        // app-open request.
        AdConfig.openAppConfig = "NO";
        assertEquals(0, appOpenRequestsOnResume());
    }

    @Test
    public void anAdStepWithNoFillNavigatesAtOnce() {
        // For each of these five config strings, showAdThenNavigate with no loaded ad must still
        // start the intent and finish the calling screen.
        for (String config : new String[]{"A", "F", "FA", "AF", "NO"}) {
            // A fresh Activity each round, so a screen finished in an earlier round is not reused.
            Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
            InterstitialAdManager.requestInterstitial(screen, AdConfig.phoneCleanerInterstitialId, AdConfig.phoneCleanerInterstitialFbId, config);
            ShadowLooper.idleMainLooper();
            InterstitialAdManager.showAdThenNavigate(screen, new Intent(screen, MainActivity.class), config, "", true);
            // The config string is the assertion message, so a failure names the config that
            // broke.
            assertEquals(config, MainActivity.class.getName(), AppFlow.nextStarted().getComponent().getClassName());
            assertTrue(config, screen.isFinishing());
        }
    }
}

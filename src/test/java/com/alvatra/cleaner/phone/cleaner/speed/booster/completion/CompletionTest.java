/*
 * Opens CompeletionActivity with the completefrom and Show_completetion extras and checks, through
 * its binding, the result colour, the suggestion button, the rating dialogs, back navigation and
 * the native ad area. Ad behaviour is set through AdConfig's static strings and counted through
 * the static request counters of AdLoader and NativeAd, so each ad test zeroes the counters before
 * opening the screen. tearDown restores the saved AdConfig values, clears recorded purchases,
 * closes the Room database singleton and stops Koin, so that no test sees another test's state.
 */
package com.alvatra.cleaner.phone.cleaner.speed.booster.completion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.alvatra.cleaner.phone.cleaner.speed.booster.Activities.BoosterActivity;
import com.alvatra.cleaner.phone.cleaner.speed.booster.Activities.CompeletionActivity;
import com.alvatra.cleaner.phone.cleaner.speed.booster.Activities.CoolerActivity;
import com.alvatra.cleaner.phone.cleaner.speed.booster.Activities.JunkActivity;
import com.alvatra.cleaner.phone.cleaner.speed.booster.Activities.MainActivity;
import com.alvatra.cleaner.phone.cleaner.speed.booster.Activities.PhoneActivity;
import com.alvatra.cleaner.phone.cleaner.speed.booster.Activities.PowerSaverActivity;
import com.alvatra.cleaner.phone.cleaner.speed.booster.AppFlow;
import com.alvatra.cleaner.phone.cleaner.speed.booster.R;
import com.alvatra.cleaner.phone.cleaner.speed.booster.room.MyRoomDatabase;
import com.alvatra.cleaner.phone.cleaner.speed.booster.utils.MApplication;
import com.android.billingclient.api.BillingClient;
import com.facebook.ads.NativeAd;
import com.google.android.gms.ads.AdLoader;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import ads.interstitial.AdConfig;
import app.binding.ActivityCompeletionBinding;

/** The completion screen every tool ends at (extras as the tools' chains put them). */
@RunWith(RobolectricTestRunner.class)
public class CompletionTest {
    /**
     * These values are captured when the test instance is built and put back after each test,
     * because the ad tests overwrite these statics.
     */
    private final String nativeConfig = AdConfig.completionNativeConfig;
    private final String nativeTotal = AdConfig.completionNativeTotalAds;

    @After
    public void tearDown() {
        GlobalContext.INSTANCE.stopKoin();
        BillingClient.clearPurchasesForTest();
        if (MyRoomDatabase.INSTANCE != null) MyRoomDatabase.INSTANCE.close();
        // The singleton is nulled after closing, so the next test's application opens a new
        // database instead of reusing the closed one.
        MyRoomDatabase.INSTANCE = null;
        AdConfig.completionNativeConfig = nativeConfig;
        AdConfig.completionNativeTotalAds = nativeTotal;
    }

    /**
     * completefrom selects the tool that finished, and Show_completetion selects the tool
     * suggested next.
     */
    private static CompeletionActivity open(int completefrom, int showCompletion) {
        Intent intent = new Intent(AppFlow.app(), CompeletionActivity.class);
        intent.putExtra("Show_completetion", showCompletion);
        intent.putExtra("completefrom", completefrom);
        return AppFlow.start(intent);
    }

    @Test
    public void eachToolShowsItsResultAndItsSuggestionOpensTheSuggestedTool() {
        int[] resultColors = {R.color.phone_cleaner_color, R.color.phone_booster_color,
                R.color.power_saver_color, R.color.junck_cleaner_color, R.color.cooler_color};
        String[] labels = {"Tap to Clean", "Boost Your Phone", "Optimize your Battery", "Clean Junk", "Cool Down CPU"};
        String[] targets = {PhoneActivity.class.getName(), BoosterActivity.class.getName(), PowerSaverActivity.class.getName(),
                JunkActivity.class.getName(), CoolerActivity.class.getName()};
        for (int tool = 0; tool < 5; tool++) {
            // Each tool suggests the next one in order, and the last wraps around: tool 4 gets (4
            // + 1) % 5 = 0, which is Tap to Clean and opens PhoneActivity.
            int next = (tool + 1) % 5;
            ActivityCompeletionBinding binding = open(tool, next).getBinding();
            // The subtitle colour follows completefrom, while the button's label and target follow
            // Show_completetion.
            assertEquals("completefrom " + tool, ContextCompat.getColor(AppFlow.app(), resultColors[tool]),
                    binding.subtitleText.getCurrentTextColor());
            assertEquals(labels[next], binding.btnNextAction.getText().toString());
            binding.btnNextAction.performClick();
            assertEquals(targets[next], AppFlow.nextStarted().getComponent().getClassName());
        }
    }

    @Test
    public void lowRatingSendsFeedbackMailAndHighRatingOpensTheStorePage() {
        CompeletionActivity screen = open(1, 4);
        screen.getBinding().secondaryButton.performClick(); // no stars yet: only a toast
        // With no stars chosen, no dialog is shown.
        assertEquals(null, ShadowDialog.getLatestDialog());

        screen.getBinding().consRating2.performClick();
        // Two stars lead to the feedback dialog.
        screen.getBinding().secondaryButton.performClick();
        Dialog feedback = ShadowDialog.getLatestDialog();
        feedback.findViewById(R.id.feedbackButton).performClick();
        // The feedback button starts an intent that wraps the mail intent under EXTRA_INTENT,
        // which is read out here.
        Intent mail = AppFlow.nextStarted().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        // The scheme-specific part of the mail intent's data is the recipient.
        assertEquals("support@company.example", mail.getData().getSchemeSpecificPart());

        // Four stars lead instead to the rate dialog, whose button opens the store page for this
        // app's package.
        screen.getBinding().consRating4.performClick();
        screen.getBinding().secondaryButton.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.rateButton).performClick();
        Intent store = AppFlow.nextStarted();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=" + AppFlow.app().getPackageName(), store.getData().toString());
    }

    @Test
    public void backGoesHomeAfterTheInterstitialStep() {
        CompeletionActivity screen = open(0, 1);
        // Back goes through the interstitial step and then starts MainActivity.
        screen.onBackPressed();
        assertEquals(MainActivity.class.getName(), AppFlow.nextStarted().getComponent().getClassName());
    }

    @Test
    public void nativeAdAreaHidesWithNoFill() {
        AdConfig.completionNativeConfig = "A"; // Completion_native_config and _total_ads as Splash stores them
        AdConfig.completionNativeTotalAds = "3"; // several ads: the slider, shown only once they arrive
        // The request counters are static, so they are zeroed just before opening to count only
        // this screen's requests.
        AdLoader.requestCount = 0;
        ActivityCompeletionBinding binding = open(0, 1).getBinding();
        ShadowLooper.idleMainLooper();
        // Several ads are asked for in one request; with no fill, both the slider and the single
        // container stay gone, and the next-action button stays visible.
        assertEquals(1, AdLoader.requestCount);
        assertEquals(View.GONE, binding.nativeSlider.getVisibility());
        assertEquals(View.GONE, binding.nativeContainer.getVisibility());
        assertTrue(binding.btnNextAction.isShown());
    }

    @Test
    public void oneNativeAdIsAskedOfAdMobThenFacebookAndTheAreaHidesOnNoFill() {
        AdConfig.completionNativeConfig = "AF"; // AdMob first, Facebook when AdMob fails
        AdConfig.completionNativeTotalAds = "1"; // one ad: nativeContainer, not the slider
        AdLoader.requestCount = 0;
        NativeAd.requestCount = 0;
        ActivityCompeletionBinding binding = open(0, 1).getBinding();
        ShadowLooper.idleMainLooper();
        assertEquals(1, AdLoader.requestCount);
        // Each source is asked once, AdLoader first and then NativeAd after AdLoader fails, and
        // the area still hides.
        assertEquals(1, NativeAd.requestCount);
        assertEquals(View.GONE, binding.nativeSlider.getVisibility());
        assertEquals(View.GONE, binding.nativeContainer.getVisibility());
    }

    @Test
    public void aRecordedPurchaseStopsTheNativeAdRequest() {
        AdConfig.completionNativeConfig = "AF";
        AdConfig.completionNativeTotalAds = "1";
        BillingClient.recordPurchaseForTest("removeads_30days");
        // Restores the recorded purchase through the billing connection; idling lets the restore
        // complete before the screen opens.
        MApplication.appComponent.startConnection(AppFlow.app()); // BillingManager's restore
        ShadowLooper.idleMainLooper();
        AdLoader.requestCount = 0;
        NativeAd.requestCount = 0;
        ActivityCompeletionBinding binding = open(0, 1).getBinding();
        ShadowLooper.idleMainLooper();
        // Once the purchase is known, neither ad source is asked.
        assertEquals(0, AdLoader.requestCount + NativeAd.requestCount);
        assertEquals(View.GONE, binding.nativeContainer.getVisibility());
    }
}

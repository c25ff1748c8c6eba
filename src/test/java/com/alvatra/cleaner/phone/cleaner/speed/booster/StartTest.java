/*
 * Launches the app through the launcher intent in Robolectric and follows what SplashActivity
 * starts: the welcome screen on a first run, and home after a delay on a later run. The onboarding
 * flag and the country restriction are read back from SharedPreferences. Koin's context,
 * MApplication.appComponent and BillingManager show that the app's services have started.
 */
package com.alvatra.cleaner.phone.cleaner.speed.booster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.telephony.TelephonyManager;

import androidx.preference.PreferenceManager;

import com.alvatra.cleaner.phone.cleaner.speed.booster.Activities.MainActivity;
import com.alvatra.cleaner.phone.cleaner.speed.booster.Activities.SplashActivity;
import com.alvatra.cleaner.phone.cleaner.speed.booster.Activities.WelcomeActivity;
import com.alvatra.cleaner.phone.cleaner.speed.booster.utils.MApplication;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import ads.interstitial.BillingManager;

/** Start and first run, from the launcher. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    // Koin's global context outlives each test's MApplication; the next one starts it again.
    @After
    public void stopKoin() {
        GlobalContext.INSTANCE.stopKoin();
    }

    @Test
    public void firstRunShowsWelcomeWhoseButtonStoresOnboardingAndLeadsOn() {
        // On a first run, Splash finishes at once and hands over to WelcomeActivity.
        Activity splash = AppFlow.start(AppFlow.launcherIntent());
        assertTrue(splash instanceof SplashActivity);
        assertTrue(splash.isFinishing());
        WelcomeActivity welcome = AppFlow.start(AppFlow.nextStarted());
        welcome.binding.btnContinue.performClick();
        // The continue button must store onboarding_complete in my_preferences, finish the welcome
        // screen and start Splash again.
        assertTrue(AppFlow.app().getSharedPreferences("my_preferences", 0).getBoolean("onboarding_complete", false));
        assertTrue(welcome.isFinishing());
        assertEquals(SplashActivity.class.getName(), AppFlow.nextStarted().getComponent().getClassName());
    }

    @Test
    public void laterRunReachesHomeAfterTheDelayWithAppServicesStarted() {
        AppFlow.setOnboarded();
        AppFlow.setMemory(4_000_000_000L, 1_000_000_000L);
        Activity splash = AppFlow.start(AppFlow.launcherIntent());
        // Seven seconds of looper time are not enough for Splash's delay, so nothing has been
        // started yet.
        ShadowLooper.idleMainLooper(7, java.util.concurrent.TimeUnit.SECONDS);
        assertEquals(null, AppFlow.nextStarted());
        // AppFlow.followAfter(2000) must then yield MainActivity, with the splash screen already
        // finishing.
        Activity home = AppFlow.followAfter(2000);
        assertTrue(home instanceof MainActivity);
        assertTrue(splash.isFinishing());
        assertNotNull(GlobalContext.INSTANCE.getOrNull());
        assertNotNull(MApplication.appComponent);
        // On this run billing has connected and shouldShowAds is true.
        assertTrue(BillingManager.connected);
        assertTrue(MApplication.appComponent.shouldShowAds());
    }

    @Test
    public void countryRuleStoresRestrictionForListedSimCountryOnly() {
        AppFlow.setOnboarded();
        TelephonyManager telephony = (TelephonyManager) AppFlow.app().getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(telephony).setSimCountryIso("PK");
        AppFlow.start(AppFlow.launcherIntent());
        // Each default is the opposite of the expected value, so a missing key fails the check;
        // the same launch path runs twice with only the SIM country changed.
        assertFalse(PreferenceManager.getDefaultSharedPreferences(AppFlow.app()).getBoolean("country_restrict", true));
        shadowOf(telephony).setSimCountryIso("us");
        AppFlow.start(AppFlow.launcherIntent());
        assertTrue(PreferenceManager.getDefaultSharedPreferences(AppFlow.app()).getBoolean("country_restrict", false));
    }
}

/*
 * Drives the smart charger in Robolectric by feeding battery state as sticky
 * ACTION_BATTERY_CHANGED broadcasts, starting or creating MyService1, and firing the alarms it
 * schedules so that they open AlarmReceiverActivity. The static helpers setBattery, openFromHome,
 * ringable and enable are shared with other tests, and setBattery has to run before the service or
 * screen reads the level. Switch and enable states live in the default SharedPreferences, which
 * the assertions read back. tearDown clears the Koin context and AlarmReceiverActivity's static
 * fields, because otherwise they would carry over into the next test.
 */
package com.alvatra.cleaner.phone.cleaner.speed.booster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.os.BatteryManager;
import android.view.View;
import android.widget.TextView;

import androidx.preference.PreferenceManager;

import com.airbnb.lottie.LottieTask;
import com.alvatra.cleaner.phone.cleaner.speed.booster.Activities.MainActivity;
import com.alvatra.cleaner.phone.cleaner.speed.booster.Activities.SmartChargerActivity;
import com.alvatra.cleaner.phone.cleaner.speed.booster.services.AlarmReceiverActivity;
import com.alvatra.cleaner.phone.cleaner.speed.booster.services.MyService1;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.concurrent.TimeUnit;

/** The smart charger, from the home screen's menu button to the alarm screen. */
@RunWith(RobolectricTestRunner.class)
public class SmartChargerTest {
    /**
     * These are the app's default preferences; the keys smart_charge_enable, alaram_on_full_charge
     * and alaram_on_low_bettry read and written here are the ones whose values change what the
     * service schedules.
     */
    private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(AppFlow.app());
    /**
     * This is the shadow of the alarm service: peekNextScheduledAlarm leaves an alarm in the list,
     * while getNextScheduledAlarm removes it, and the later null checks depend on that difference.
     */
    private final ShadowAlarmManager alarms = shadowOf(AppFlow.app().getSystemService(AlarmManager.class));

    @Before
    public void setUp() {
        // Lottie's loading tasks run on the calling thread, so animations are loaded before the
        // test's next line instead of on a background executor.
        LottieTask.EXECUTOR = Runnable::run;
    }

    @After
    public void tearDown() {
        // Koin's global context outlives each test's application object, so it is stopped here to
        // let the next test's application start it again.
        org.koin.core.context.GlobalContext.INSTANCE.stopKoin();
        // An alarm screen the test left open, and its player, are not the next test's.
        AlarmReceiverActivity.showing = false;
        AlarmReceiverActivity.ringtonePlayer = null;
    }

    /** The sticky battery broadcast the system keeps: level of 100, AC (1) or unplugged (0). */
    static Intent battery(int level, int plugged) {
        // The extras follow the platform's battery broadcast: temperature is in tenths of a
        // degree, so 315 means 31.5, and voltage is in millivolts. Status follows plugged, so 0
        // gives discharging and any nonzero source gives charging.
        return new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("present", true).putExtra("technology", "Li-ion")
                .putExtra("health", BatteryManager.BATTERY_HEALTH_GOOD).putExtra("plugged", plugged)
                .putExtra("status", plugged == 0 ? BatteryManager.BATTERY_STATUS_DISCHARGING : BatteryManager.BATTERY_STATUS_CHARGING)
                .putExtra("level", level).putExtra("scale", 100).putExtra("temperature", 315).putExtra("voltage", 4250);
    }

    static void setBattery(int level, int plugged) {
        // The broadcast is sticky, so a receiver registered later, such as a service created
        // afterwards, still gets the last level when it registers.
        AppFlow.app().sendStickyBroadcast(battery(level, plugged));
        // Idling delivers the broadcast to the receivers already registered before this method
        // returns.
        ShadowLooper.idleMainLooper();
    }

    /** Later run → home → the intent the home menu's smart charger item (kind 9) starts. */
    static SmartChargerActivity openFromHome() {
        AppFlow.setOnboarded();
        // Onboarding is marked first so that launch lands on MainActivity rather than the welcome
        // screen, which the instanceof check confirms.
        Activity home = AppFlow.launch();
        assertTrue(home instanceof MainActivity);
        // The charger screen is started from the home activity's context and passed to
        // AppFlow.showWindow before the looper runs the work it has posted.
        SmartChargerActivity charger = AppFlow.start(new Intent(home, SmartChargerActivity.class));
        AppFlow.showWindow(charger);
        ShadowLooper.idleMainLooper();
        return charger;
    }

    /** Storage readable, alarm volume up and the default alarm tone playable. */
    static void ringable() {
        shadowOf(AppFlow.app()).grantPermissions("android.permission.READ_EXTERNAL_STORAGE");
        AppFlow.app().getSystemService(AudioManager.class).setStreamVolume(AudioManager.STREAM_ALARM, 5, 0);
        // Robolectric's media player only prepares data sources it has media info for. This
        // registers the default alarm tone with a 60000 ms duration and no preparation delay, so a
        // player can start and isPlaying becomes true.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(AppFlow.app(), RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM)),
                new ShadowMediaPlayer.MediaInfo(60000, 0));
    }

    static void enable(SmartChargerActivity charger) {
        charger.binding.constEnableSmartCharge.performClick();
        // Three seconds of main-looper time let any work the enable click posts with a delay of up
        // to that long run before callers assert.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
    }

    private static String text(TextView v) {
        return v.getText().toString();
    }

    @Test
    public void enabledWithTheFullSwitchOnAFullChargeOpensTheAlarmScreenThatRingsUntilStopped() {
        // At 60 percent on AC the full-charge threshold is not reached, so enabling must not
        // schedule an alarm yet.
        setBattery(60, BatteryManager.BATTERY_PLUGGED_AC);
        SmartChargerActivity charger = openFromHome();
        // The full-charge switch is turned on before enabling; without it, the later level of 85
        // would schedule nothing, as eachAlarmNeedsItsThresholdItsSwitchAndTheChargerEnabled
        // shows.
        charger.binding.switchBettryFull.performClick();
        enable(charger);
        assertTrue(prefs.getBoolean("smart_charge_enable", false));
        assertEquals(View.VISIBLE, charger.binding.constEnableShow.getVisibility());

        // Enabling starts MyService1 through the context; Robolectric only records that intent, so
        // the service is built from it by hand below.
        Intent started = shadowOf(AppFlow.app()).getNextStartedService();
        assertEquals(MyService1.class.getName(), started.getComponent().getClassName());
        // The service is created and then gets onStartCommand with flags 0 and start id 1, as the
        // system would do after startService.
        MyService1 service = Robolectric.buildService(MyService1.class, started).create().startCommand(0, 1).get();
        // The service must run in the foreground with notification id 121 on channel
        // service_channel, and tapping that notification reopens the charger screen.
        assertEquals(121, shadowOf(service).getLastForegroundNotificationId());
        Notification running = shadowOf(service).getLastForegroundNotification();
        assertEquals("service_channel", running.getChannelId());
        assertEquals(SmartChargerActivity.class.getName(),
                shadowOf(running.contentIntent).getSavedIntent().getComponent().getClassName());
        assertNull(alarms.peekNextScheduledAlarm());

        // Crossing the threshold while plugged in makes the running service schedule an RTC_WAKEUP
        // alarm rather than open the screen itself.
        setBattery(85, BatteryManager.BATTERY_PLUGGED_AC);
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
        assertEquals(AlarmManager.RTC_WAKEUP, alarm.getType());
        // Ringing is set up before the alarm fires and the screen is created, and the player is
        // checked right after creation.
        ringable();
        // Firing sends the alarm's PendingIntent, which starts the alarm screen;
        // AppFlow.nextStarted picks up that intent.
        alarms.fireAlarm(alarm);
        AlarmReceiverActivity screen = AppFlow.start(AppFlow.nextStarted());
        // The alarm carries the level that crossed the threshold, 85, as bettry_level.
        assertEquals(85, screen.getIntent().getIntExtra("bettry_level", 0));
        assertEquals(AppFlow.app().getString(R.string.alarm_full_text), text(screen.findViewById(R.id.text)));
        assertTrue(AlarmReceiverActivity.ringtonePlayer.isPlaying());

        screen.findViewById(R.id.btnStop).performClick();
        assertTrue(screen.isFinishing());
        // Stopping the alarm also turns smart charging off.
        assertFalse(prefs.getBoolean("smart_charge_enable", true));
    }

    @Test
    public void noSecondAlarmScreenWhileOneIsOpen() {
        setBattery(85, BatteryManager.BATTERY_PLUGGED_AC);
        prefs.edit().putBoolean("smart_charge_enable", true).putBoolean("alaram_on_full_charge", true).commit();
        Robolectric.buildService(MyService1.class).create();
        alarms.fireAlarm(alarms.peekNextScheduledAlarm());
        // The alarm screen is left open while the level rises to 86, and no further alarm may
        // appear.
        AppFlow.start(AppFlow.nextStarted());
        setBattery(86, BatteryManager.BATTERY_PLUGGED_AC);
        assertNull(alarms.peekNextScheduledAlarm());
    }

    @Test
    public void closingTheAlarmScreenReleasesItsPlayer() {
        ringable();
        ActivityController<AlarmReceiverActivity> screen = Robolectric.buildActivity(AlarmReceiverActivity.class,
                new Intent(AppFlow.app(), AlarmReceiverActivity.class).putExtra("bettry_level", 85)).setup();
        // The player is kept in a local so the same object can be checked after the screen is
        // destroyed.
        MediaPlayer player = AlarmReceiverActivity.ringtonePlayer;
        screen.get().findViewById(R.id.btnStop).performClick();
        // This runs the activity's full teardown; the player must end in State.END, the state that
        // release() puts a MediaPlayer in.
        screen.pause().stop().destroy();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
    }

    @Test
    public void showsLevelHealthStatusVoltageAndTemperatureOfTheBattery() {
        // The battery is set to 85 percent on USB; the fields below show this broadcast's values
        // after formatting.
        setBattery(85, BatteryManager.BATTERY_PLUGGED_USB);
        SmartChargerActivity charger = openFromHome();
        assertEquals(85f, charger.binding.progresBettry.getProgress(), 0f);
        assertEquals("14 h 15 mins", charger.binding.progresBettry.getBottomText());
        assertEquals("Good", text(charger.binding.tvHealth));
        assertEquals("Charging (USB)", text(charger.binding.tvStatus));
        // 4250 mV shows as 4.2, and 315 tenths of a degree shows as 31.5.
        assertEquals("4.2", text(charger.binding.tvVoltage));
        assertEquals("31.5", text(charger.binding.tvunit));
    }

    @Test
    public void eachAlarmNeedsItsThresholdItsSwitchAndTheChargerEnabled() {
        // The battery starts discharging at 50, between the two thresholds, with only the low
        // switch on.
        setBattery(50, 0);
        prefs.edit().putBoolean("smart_charge_enable", true).putBoolean("alaram_on_low_bettry", true).commit();
        // The service is created but not started, and the alarm checks below still follow each
        // later battery broadcast.
        Robolectric.buildService(MyService1.class).create();
        // 90 on AC would pass the full threshold, but the full switch is still off.
        setBattery(90, BatteryManager.BATTERY_PLUGGED_AC);
        setBattery(21, 0);
        assertNull("full switch off, low threshold not reached", alarms.peekNextScheduledAlarm());

        setBattery(20, 0);
        // getNextScheduledAlarm removes the alarm it returns, so the null checks after this line
        // only see new alarms; the low alarm carries the level 20.
        assertEquals(20, shadowOf(alarms.getNextScheduledAlarm().operation).getSavedIntent().getIntExtra("bettry_level", 0));

        prefs.edit().putBoolean("alaram_on_full_charge", true).commit();
        // Wireless charging counts as plugged in: 79 schedules nothing and 80 does, so the full
        // threshold is 80 inclusive, just as the low one is 20 inclusive.
        setBattery(79, BatteryManager.BATTERY_PLUGGED_WIRELESS);
        assertNull(alarms.peekNextScheduledAlarm());
        setBattery(80, BatteryManager.BATTERY_PLUGGED_WIRELESS);
        PendingIntent full = alarms.getNextScheduledAlarm().operation;
        assertEquals(AlarmReceiverActivity.class.getName(), shadowOf(full).getSavedIntent().getComponent().getClassName());

        // Both switches stay on, but with smart_charge_enable false neither 95 on AC nor 5
        // unplugged schedules an alarm.
        prefs.edit().putBoolean("smart_charge_enable", false).commit();
        setBattery(95, BatteryManager.BATTERY_PLUGGED_AC);
        setBattery(5, 0);
        assertNull(alarms.peekNextScheduledAlarm());
    }

    @Test
    public void quitStopsTheServiceAndTheSwitchesAreRemembered() {
        setBattery(40, 0);
        SmartChargerActivity charger = openFromHome();
        // The low switch is turned on and the full switch left off, to check that each one is
        // stored on its own.
        charger.binding.switchBettryLow.performClick();
        enable(charger);
        // Quit stops MyService1, clears smart_charge_enable and shows the enable control again.
        charger.binding.constQuite.performClick();
        assertEquals(MyService1.class.getName(), shadowOf(AppFlow.app()).getNextStoppedService().getComponent().getClassName());
        assertFalse(prefs.getBoolean("smart_charge_enable", true));
        assertEquals(View.VISIBLE, charger.binding.constEnableSmartCharge.getVisibility());

        // A new screen instance must restore the switch states from storage, not from this
        // activity.
        SmartChargerActivity again = AppFlow.start(new Intent(AppFlow.app(), SmartChargerActivity.class));
        assertTrue(again.binding.switchBettryLow.isChecked());
        assertFalse(again.binding.switchBettryFull.isChecked());
    }

    @Test
    public void unpluggingStopsTheServiceAndClosesTheAlarmScreenThroughItsBroadcast() {
        ringable();
        // The service is created without setting any battery level here; it is needed only to
        // receive the unplug broadcast.
        MyService1 service = Robolectric.buildService(MyService1.class).create().get();
        AlarmReceiverActivity screen = AppFlow.start(new Intent(AppFlow.app(), AlarmReceiverActivity.class).putExtra("bettry_level", 20));
        // A level of 20 selects the low-battery message rather than alarm_full_text.
        assertEquals("Battery is Low Down Plugin the Charger", text(screen.findViewById(R.id.text)));
        assertTrue(AlarmReceiverActivity.ringtonePlayer.isPlaying());

        // Unplugging reaches both the service, which stops itself, and the open screen, which
        // stops its player and finishes.
        AppFlow.app().sendBroadcast(new Intent(Intent.ACTION_POWER_DISCONNECTED));
        ShadowLooper.idleMainLooper();
        assertEquals(MyService1.class.getName(), shadowOf(AppFlow.app()).getNextStoppedService().getComponent().getClassName());
        assertFalse(AlarmReceiverActivity.ringtonePlayer.isPlaying());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void unpluggingClosesTheAlarmScreenThatHasNoPlayer() {
        Robolectric.buildService(MyService1.class).create();
        AlarmReceiverActivity screen = AppFlow.start(new Intent(AppFlow.app(), AlarmReceiverActivity.class).putExtra("bettry_level", 20));
        assertNull("storage not readable, so no sound", AlarmReceiverActivity.ringtonePlayer);
        AppFlow.app().sendBroadcast(new Intent(Intent.ACTION_POWER_DISCONNECTED));
        ShadowLooper.idleMainLooper();
        // The screen must finish even though it has no player to stop.
        assertTrue(screen.isFinishing());
    }
}

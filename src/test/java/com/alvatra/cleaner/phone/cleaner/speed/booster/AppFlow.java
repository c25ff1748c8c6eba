package com.alvatra.cleaner.phone.cleaner.speed.booster;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.preference.PreferenceManager;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Test helper: runs the app as Android would, one started activity after another. */
public final class AppFlow {
    private AppFlow() {
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** The manifest's launcher intent. */
    public static Intent launcherIntent() {
        return app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
    }

    public static void setOnboarded() {
        app().getSharedPreferences("my_preferences", 0).edit().putBoolean("onboarding_complete", true).commit();
    }

    /** The device's RAM, as ActivityManager reports it. */
    public static void setMemory(long total, long avail) {
        android.app.ActivityManager.MemoryInfo memoryInfo = new android.app.ActivityManager.MemoryInfo();
        memoryInfo.totalMem = total;
        memoryInfo.availMem = avail;
        shadowOf((android.app.ActivityManager) app().getSystemService(android.content.Context.ACTIVITY_SERVICE)).setMemoryInfo(memoryInfo);
    }

    /**
     * Shows an activity's window, as the system does: Robolectric's window on SDK 35 never gets
     * app visibility, so its views stay window-GONE and a Lottie animation never plays to its end.
     */
    public static void showWindow(Activity activity) {
        org.robolectric.util.ReflectionHelpers.callInstanceMethod(activity.getWindow().getDecorView().getParent(), "handleAppVisibility",
                org.robolectric.util.ReflectionHelpers.ClassParameter.from(boolean.class, true));
    }

    /** Starts the activity an intent names, through create, start and resume. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T start(Intent intent) {
        try {
            Class<T> cls = (Class<T>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(cls, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The next activity the app asked to start, or null. */
    public static Intent nextStarted() {
        return shadowOf(app()).getNextStartedActivity();
    }

    /** Runs the main looper past delay milliseconds, then starts what the app asked for. */
    public static <T extends Activity> T followAfter(long delayMs) {
        ShadowLooper.idleMainLooper(delayMs, java.util.concurrent.TimeUnit.MILLISECONDS);
        Intent next = nextStarted();
        return next == null ? null : start(next);
    }

    /** Launcher → the screen shown once Splash has moved on. */
    public static Activity launch() {
        setMemory(4_000_000_000L, 1_000_000_000L);
        Activity splash = start(launcherIntent());
        Activity next = followAfter(Duration.ofSeconds(9).toMillis());
        return next == null ? splash : next;
    }

    public static boolean purchased() {
        return PreferenceManager.getDefaultSharedPreferences(app()).getBoolean("is_purchaced", false);
    }

    /** The visible texts of a view tree, depth first. */
    public static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        collect(v, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            out.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) v;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }
}

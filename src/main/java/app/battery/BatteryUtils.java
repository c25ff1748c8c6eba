package app.battery;

import android.content.Intent;
import android.os.BatteryManager;

import com.alvatra.cleaner.phone.cleaner.speed.booster.R;

/**
 * Reads the sticky ACTION_BATTERY_CHANGED intent. The label arrays are indexed by the
 * BatteryManager values the intent carries (health 0..7, status 0..5, plugged 0..4).
 */
public final class BatteryUtils {
    public static final int[] healthLabels = {
            R.string.battery_health_unknown, R.string.battery_health_unknown, R.string.battery_health_good,
            R.string.battery_health_overheat, R.string.battery_health_dead, R.string.battery_health_over_voltage,
            R.string.battery_health_failure, R.string.battery_health_cold};
    public static final int[] statusLabels = {
            R.string.battery_status_unknown, R.string.battery_status_unknown, R.string.battery_status_charging,
            R.string.battery_status_discharging, R.string.battery_status_not_charging, R.string.battery_status_full};
    public static final int[] pluggedLabels = {
            R.string.battery_plugged_none, R.string.battery_plugged_ac, R.string.battery_plugged_usb,
            R.string.battery_plugged_none, R.string.battery_plugged_wireless};

    private BatteryUtils() {
    }

    /** False for a null intent (no battery broadcast yet). */
    public static boolean isPresent(Intent intent) {
        return intent != null && intent.getBooleanExtra(BatteryManager.EXTRA_PRESENT, false);
    }

    public static int getHealth(Intent intent) {
        int health = intent.getIntExtra(BatteryManager.EXTRA_HEALTH, BatteryManager.BATTERY_HEALTH_UNKNOWN);
        return health >= 0 && health < healthLabels.length ? health : BatteryManager.BATTERY_HEALTH_UNKNOWN;
    }

    public static int getLevel(Intent intent) {
        return intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
    }

    /** Level as a percentage of scale, or -1 when either is missing. */
    public static Integer getPercentage(Intent intent) {
        int level = getLevel(intent);
        int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
        return level < 0 || scale <= 0 ? -1 : level * 100 / scale;
    }

    /** The names MainWidgets calls. */
    public static boolean isBatteryPresent(Intent intent) {
        return isPresent(intent);
    }

    public static float getBatteryLevel(Intent intent) {
        return getPercentage(intent);
    }
}

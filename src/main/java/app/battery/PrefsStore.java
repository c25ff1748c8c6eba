/*
 * Wraps the context's default SharedPreferences. saveBoolean writes one key through apply(), which
 * returns before the value reaches disk, and getPreferences hands out the same instance for
 * reading.
 */
package app.battery;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

public class PrefsStore {
    public SharedPreferences prefs;

    public PrefsStore(Context context) {
        this.prefs = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public void saveBoolean(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }

    /** The name SmartChargerActivity reads. */
    public SharedPreferences getPreferences() {
        return prefs;
    }
}

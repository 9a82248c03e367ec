/*
 * A thin wrapper over the app's default SharedPreferences. Writes go through apply, so later reads
 * see them at once while the disk write happens in the background. A boolean that was never stored
 * reads as false.
 */
package store;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * Flags over the default preferences: a font or symbol pack is switched on while its
 * "font_&lt;name&gt;" key is present.
 */
public class PreferenceStore {
    public final SharedPreferences preferences;

    public PreferenceStore(Context context) {
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    public boolean getBoolean(String key) {
        return preferences.getBoolean(key, false);
    }

    /**
     * Presence, not value, is what marks a pack as switched on, so a key stored as false still
     * counts here.
     */
    public boolean contains(String key) {
        return preferences.contains(key);
    }

    /** The keyboard's layout language; only "eng" layouts exist. */
    public String getLanguage() {
        return preferences.getString("language", "eng");
    }
}

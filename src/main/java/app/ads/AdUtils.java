/*
 * Reads and writes flags in the default SharedPreferences of the application instance, which is
 * fetched again on every call rather than kept.
 */
package app.ads;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import eldavo.effects.hdcamera.photoeffects.pro.Ads.AppClassCaller;

/**
 * Premium state and the launch counter. A premium user sees no ads and gets every premium font,
 * theme and symbol pack.
 */
public final class AdUtils {

    public static SharedPreferences getPrefs() {
        return PreferenceManager.getDefaultSharedPreferences(AppClassCaller.getInstance());
    }

    public static boolean isPremium() {
        // A key that was never written reads as false, so a fresh install is not premium.
        return getPrefs().getBoolean("is_premium", false);
    }

    public static void setPremium(boolean premium) {
        // apply() updates the in-memory values at once and writes to disk later, so an isPremium
        // right after this sees the new value.
        getPrefs().edit().putBoolean("is_premium", premium).apply();
    }

    /** Launches counted by the splash screen, this one included. */
    public static int getOpenSessionCount() {
        // Returns 0 if the counter was never stored.
        return getPrefs().getInt("app_only_open_session", 0);
    }
}

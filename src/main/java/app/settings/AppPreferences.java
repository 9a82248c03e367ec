/*
 * Both methods go to the one static SharedPreferences. putString uses apply(), which updates
 * memory at once and writes to disk in the background, so a later getString already sees the new
 * value.
 */
package app.settings;

import android.content.SharedPreferences;

/**
 * Keyboard and theme settings ("keyfontmanager" preferences). AppClassCaller sets both statics in
 * onCreate, so every reader must run after the application has started.
 */
public class AppPreferences {
    public static AppPreferences instance;
    public static SharedPreferences preferences;

    public String getString(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }

    public void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }
}

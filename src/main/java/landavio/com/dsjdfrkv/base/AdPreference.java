/*
 * Stores one boolean under a fixed key in a private preferences file. init() must run before the
 * getter or setter, and App.onCreate() calls it.
 */
package landavio.com.dsjdfrkv.base;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The user's choice of personalized ads, kept in SharedPreferences. On until turned off.
 */
public class AdPreference {
    private static final String KEY = "personalized_ad";
    private static SharedPreferences preferences;

    static void init(Context context) {
        preferences = context.getSharedPreferences("ad_preference", Context.MODE_PRIVATE);
    }

    public static boolean isPersonalizedAdEnabled() {
        return preferences.getBoolean(KEY, true);
    }

    public static void setPersonalizedAdEnabled(boolean enabled) {
        // apply() updates the in-memory value at once and writes it to disk in the background.
        preferences.edit().putBoolean(KEY, enabled).apply();
    }
}

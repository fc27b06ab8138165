/*
 * Keeps one PrefManager per application context and writes booleans to the preferences file named
 * after the package.
 */
package app.video.saver.helpers;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's preferences, one instance for the application (a new application gets a new one).
 */
public class PrefManager {
    private static PrefManager instance;
    public final Context context;
    public final SharedPreferences prefs;

    private PrefManager(Context context) {
        this.context = context;
        this.prefs = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
    }

    public static synchronized PrefManager getInstance(Context context) {
        // Compares by identity: a call from a different application context replaces the instance,
        // while activities of the same application share it.
        if (instance == null || instance.context != context.getApplicationContext()) {
            instance = new PrefManager(context.getApplicationContext());
        }
        return instance;
    }

    public void putValue(String key, boolean value) {
        // apply writes in the background, so the call returns before the value reaches disk.
        prefs.edit().putBoolean(key, value).apply();
    }
}

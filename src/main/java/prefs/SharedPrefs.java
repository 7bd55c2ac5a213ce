package prefs;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The push SDK's own settings ("client", "device", "address", the push tokens, "sendLogs",
 * "log-level" …), one SharedPreferences file per application.
 */
public final class SharedPrefs {
    private static volatile SharedPrefs instance;

    public final SharedPreferences preferences;

    private SharedPrefs(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences("wings_push_sdk", Context.MODE_PRIVATE);
    }

    public static SharedPrefs getInstance(Context context) {
        if (instance == null) {
            synchronized (SharedPrefs.class) {
                if (instance == null) instance = new SharedPrefs(context);
            }
        }
        return instance;
    }

    /** The stored value, or null when the key was never written. */
    public String getString(String key) {
        return preferences.getString(key, null);
    }
}

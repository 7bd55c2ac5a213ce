/*
 * Bundles a SharedPreferences instance with a key set; the getClass call rejects null preferences,
 * while keys may be null.
 */
package consent.prefs;

import android.content.SharedPreferences;

import java.util.Set;

public final class PreferenceStore {

    public final SharedPreferences preferences;
    public final Set keys;

    public PreferenceStore(SharedPreferences preferences, Set keys) {
        preferences.getClass();
        this.preferences = preferences;
        this.keys = keys;
    }
}

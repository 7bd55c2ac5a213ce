/*
 * Defines how a SharedPreferences instance is opened from a context, a string, an int and a
 * callback.
 */
package org.koin.generated.DefaultKy;

import android.content.Context;
import android.content.SharedPreferences;

import functions.Callback;

public interface PreferencesProvider {
    SharedPreferences openPreferences(Context context, String str, int i, Callback callback);
}

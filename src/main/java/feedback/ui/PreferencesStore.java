/*
 * Gives lazy access to SharedPreferences built by PreferencesBuilder and keeps the
 * PlatformResolver settings alongside.
 */
package feedback.ui;

import android.content.Context;
import android.content.SharedPreferences;

import app.prefs.PreferencesBuilder;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class PreferencesStore {

    public final PlatformResolver settings;
    public final Lazy preferences$delegate;

    public PreferencesStore(Context context, PlatformResolver settings) {
        this.settings = settings;
        PreferencesBuilder builder = new PreferencesBuilder(context, 2);
        // Kotlin's lazy runs the builder once, on the first getPreferences call, and the default
        // lazy mode synchronizes that first access.
        preferences$delegate = LazyKt.lazy(builder);
    }

    public final SharedPreferences getPreferences() {
        return (SharedPreferences) preferences$delegate.getValue();
    }

}

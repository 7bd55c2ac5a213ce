package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import kotlin.jvm.functions.Function0;

/**
 * Opens a preferences file of the app on first use (feedback.ui.PreferencesStore's lazy delegate).
 * Kind 2 is the feedback SDK's file.
 */
public final class PreferencesBuilder implements Function0<SharedPreferences> {
    public final Context context;
    public final int kind;

    public PreferencesBuilder(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public SharedPreferences invoke() {
        return context.getSharedPreferences("feedback_sdk_preferences", Context.MODE_PRIVATE);
    }
}

package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import kotlin.jvm.functions.Function0;

/**
 * Opens a store of shared preferences when first asked (a lazy value's initializer); kind 2 is the
 * feedback SDK's own store.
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
        return context.getSharedPreferences("feedback_sdk", Context.MODE_PRIVATE);
    }
}

package b00;

import android.content.Context;

import logger.EventLogger;
import prefs.SharedPrefs;

/**
 * Makes sure the push SDK's process-wide helpers (preferences, event log) exist for the context
 * before a received message is worked on.
 */
public final class ContextInitializer {

    private ContextInitializer() {
    }

    public static void initialize(Context context) {
        SharedPrefs.getInstance(context);
        EventLogger.getInstance(context);
    }
}

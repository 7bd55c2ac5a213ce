package app.logging;

import android.util.Log;

/**
 * The app's log of states its code does not expect (members as their callers need them).
 */
public final class Logger {

    private static final String TAG = "Logger";

    private Logger() {
    }

    /** A branch of a `when`/switch that the code does not expect was taken: it is logged and skipped. */
    public static void unexpectedBranch() {
        Log.w(TAG, "Unexpected branch");
    }

    /** A row background of a type that no view holder knows: it is not applied. */
    public static void logUnknownBackground() {
        Log.w(TAG, "Unknown background type");
    }
}

/*
 * Obtains SharedPreferences by running a caller-supplied factory and retrying on failure, logging
 * retries and errors under the "SPTry" tag. getPreferences starts the count at 0, and
 * createPreferencesWithRetry asks the provider again with the increased count whenever no
 * preferences were produced. From the fourth attempt on, each failure also clears the preferences
 * file named by the package name plus name, and the call that reaches the tenth attempt returns
 * null.
 */
package org.koin.generated.DefaultKy;

import android.content.Context;
import android.content.SharedPreferences;

import kotlin.Result;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public abstract class SharedPrefsRetry {
    public SharedPrefsRetry() {
    }

    public static SharedPreferences getPreferences(SharedPrefsProvider provider, Context context, String name, Function0 block) {
        return provider.createPreferencesWithRetry(context, name, 0, block);
    }

    public static SharedPreferences createPreferencesWithRetry(SharedPrefsProvider provider, Context context, String name, int attempt, Function0 block) {
        // attempt counts earlier tries: getPreferences passes 0, so the first call works with
        // currentAttempt 1 and logs nothing, and a call given 1 logs "count of try - 2".
        int currentAttempt = attempt + 1;
        if (currentAttempt > 1) {
            TryTest.log("SPTry", "count of try - " + currentAttempt);
        }

        // Gives up once the tenth attempt is reached.
        if (10 == currentAttempt) {
            // The check comes before block.invoke(), so the call that reaches 10 does not run the
            // factory at all.
            return null;
        }

        Object result;
        try {
            // Any Throwable, including a failed cast, is captured as Result.Failure instead of
            // propagating, so every factory exception leads to another attempt.
            result = (SharedPreferences) block.invoke();
        } catch (Throwable e) {
            result = new Result.Failure(e);
        }

        boolean failed = result instanceof Result.Failure;
        if (failed) {
            TryTest.log("SPTry", String.valueOf(qj.o_2.a(result)));
            // After the third failed attempt the stored preferences file is wiped.
            if (currentAttempt > 3) {
                Object clearResult;
                try {
                    // The file name is the package name with name appended directly, e.g.
                    // "com.example" + "_settings"; mode 0 is MODE_PRIVATE.
                    SharedPreferences sharedPreferences = context.getSharedPreferences(context.getPackageName() + name, 0);
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    editor.clear();
                    editor.apply();
                    clearResult = Unit.INSTANCE;
                } catch (Throwable e) {
                    clearResult = new Result.Failure(e);
                }
                // A failure to clear is only logged; the retry below still happens.
                if (clearResult instanceof Result.Failure) {
                    TryTest.log("SPTry", String.valueOf(qj.o_2.a(clearResult)));
                }
            }
        }

        // A factory that returns null is retried like a failure, but because failed stays false it
        // is neither logged nor followed by a wipe.
        SharedPreferences preferences = (SharedPreferences) (!failed ? result : null);
        return preferences == null ? provider.createPreferencesWithRetry(context, name, currentAttempt, block) : preferences;
    }
}

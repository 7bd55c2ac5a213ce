package consent.prefs

import android.content.Context
import handlers.PrefsHandler

/**
 * Checks if the given SharedPreferences associated with [prefsName] in [context] are to be processed.
 *
 * Checks.
 * 1) does the given [predicate] return true;
 * and 2) if there are any values for the given [keys] in the given [prefsName] (if keys were
 * passed in), or any values at all when [keys] is [ALL_KEYS].
 */
internal class PrefsChecker(
    private val context: Context,
    private val prefsName: String,
    keys: Set<String>,
    private val predicate: suspend (Any?) -> Boolean,
    private val handler: PrefsHandler,
) {
    /**
     * Lazy, so preferences are loaded only after a predicate has passed.
     */
    private val prefs = lazy {
        context.getSharedPreferences(prefsName, Context.MODE_PRIVATE)
    }

    // null means that every stored value counts
    private val keys = if (keys === ALL_KEYS) null else keys.toHashSet()

    suspend fun checkPrefs(event: Any?): Boolean {
        // The predicate runs first, so rejected events never open the preferences file.
        if (!predicate.invoke(event)) return false
        // A null keys set means ALL_KEYS was passed. Otherwise any one listed key being present is
        // enough.
        return keys?.any(prefs.value::contains) ?: prefs.value.all.isNotEmpty()
    }
}

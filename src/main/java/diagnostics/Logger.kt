package diagnostics

import android.util.Log

/**
 * The app's log calls: messages and unexpected branches are logged (the callers then go on or
 * return null); nothing here throws.
 */
object Logger {
    private const val TAG = "App"

    @JvmStatic
    fun log(message: String) {
        Log.d(TAG, message)
    }

    @JvmStatic
    fun warn(message: String) {
        Log.w(TAG, message)
    }

    @JvmStatic
    fun error(vararg parts: Any?) {
        Log.e(TAG, parts.joinToString(""))
    }

    /** An error message with no further parts. */
    @JvmStatic
    fun o(message: String) = error(message)

    @JvmStatic
    fun logUnknownMethod() = unexpectedBranch()

    @JvmStatic
    fun logUnexpected() = unexpectedBranch()

    @JvmStatic
    fun noWhenBranchMatched() = unexpectedBranch()

    @JvmStatic
    fun unexpectedBranch() {
        Log.w(TAG, "Unexpected branch", Throwable())
    }
}

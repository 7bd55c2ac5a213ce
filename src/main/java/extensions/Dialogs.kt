package extensions

import analytics.AppLogger
import android.content.Context
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/** Asks [message] in a dialog when collected: emits true for [positive], false for [negative] or a dismissal. */
fun Context.confirmDialog(message: String, @StringRes positive: Int, @StringRes negative: Int): Flow<Boolean> = callbackFlow {
    val dialog = AlertDialog.Builder(this@confirmDialog)
        .setMessage(message)
        .setPositiveButton(positive) { _, _ -> trySend(true) }
        .setNegativeButton(negative) { _, _ -> trySend(false) }
        .setOnCancelListener { trySend(false) }
        .show()
    awaitClose { dialog.dismiss() }
}

/** Shows the error's message in a dialog, and logs it under [category]. */
fun Throwable.showError(context: Context, category: String) {
    AppLogger.log("showError", category, toString())
    AlertDialog.Builder(context)
        .setMessage(localizedMessage ?: toString())
        .setPositiveButton(android.R.string.ok, null)
        .show()
}

/** Shows the error's message in a dialog with a [retry] button and an [ok] button, and logs it under [category]. */
fun Throwable.showError(context: Context, @StringRes retry: Int, @StringRes ok: Int, category: String, onRetry: () -> Unit) {
    AppLogger.log("showError", category, toString())
    AlertDialog.Builder(context)
        .setMessage(localizedMessage ?: toString())
        .setPositiveButton(retry) { _, _ -> onRetry() }
        .setNegativeButton(ok, null)
        .show()
}

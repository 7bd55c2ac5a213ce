package extensions

import analytics.AppLogger
import android.content.Context
import androidx.appcompat.app.AlertDialog
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/**
 * Shows the error's message (no connection for network failures) in a dialog and logs it under
 * [category]; [snackListener] runs when the message is closed.
 */
fun Throwable.show(context: Context, category: String, snackListener: (() -> Unit)? = null) {
    AppLogger.log("showError", category, toString())
    AlertDialog.Builder(context)
        .setMessage(getErrorMessage(context))
        .setPositiveButton(android.R.string.ok, null)
        .setOnDismissListener { snackListener?.invoke() }
        .show()
}

/** Shows [message] in a dialog when collected; emits once when it is closed. */
fun Context.showMessage(message: String): Flow<Unit> = callbackFlow {
    val dialog = AlertDialog.Builder(this@showMessage)
        .setMessage(message)
        .setPositiveButton(android.R.string.ok, null)
        .setOnDismissListener { trySend(Unit) }
        .show()
    awaitClose { dialog.dismiss() }
}

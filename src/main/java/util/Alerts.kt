package util

import android.content.Context
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/**
 * Shows an alert with one button when collected; emits once when the alert is dismissed (by the
 * button or otherwise) and then completes. Cancelling the collection dismisses it.
 */
fun showAlert(context: Context, title: String, message: String, @StringRes button: Int): Flow<Unit> = callbackFlow {
    val dialog = AlertDialog.Builder(context)
        .setTitle(title)
        .setMessage(message)
        .setPositiveButton(button, null)
        .setOnDismissListener {
            trySend(Unit)
            close()
        }
        .show()
    awaitClose { dialog.setOnDismissListener(null); dialog.dismiss() }
}

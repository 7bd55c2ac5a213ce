package ip

import android.content.Context
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/** Shows [message] in a dialog while the flow is collected; emits once when the button is tapped, and closes with the dialog. */
fun Context.showMessageDialog(message: String, @StringRes positiveButtonText: Int): Flow<Unit> = callbackFlow {
    val dialog = AlertDialog.Builder(this@showMessageDialog)
        .setMessage(message)
        .setPositiveButton(positiveButtonText) { _, _ -> trySend(Unit) }
        .setOnDismissListener { channel.close() }
        .show()
    awaitClose { dialog.dismiss() }
}

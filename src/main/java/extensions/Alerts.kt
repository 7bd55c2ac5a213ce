package extensions

import analytics.AppLogger
import android.content.Context
import androidx.appcompat.app.AlertDialog
import kotlinx.coroutines.flow.Flow

/** Shows [message] (under [title], if any) in a dialog when collected; emits once it is dismissed. */
fun Context.showAlert(title: String? = null, message: String): Flow<Unit> =
    util.showAlert(this, title.orEmpty(), message, android.R.string.ok)

/** Shows the error's message in a dialog, logs it under [source], and calls [onDismiss] once the dialog is gone. */
fun Throwable.handleError(context: Context, source: String, onDismiss: () -> Unit) {
    AppLogger.log(toString(), source, "handleError")
    AlertDialog.Builder(context)
        .setMessage(getErrorMessage(context))
        .setPositiveButton(android.R.string.ok, null)
        .setOnDismissListener { onDismiss() }
        .show()
}

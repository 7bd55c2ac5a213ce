package util

import analytics.AppLogger
import android.content.Context
import androidx.appcompat.app.AlertDialog
import com.quarovex.gorzdrav.R
import utils.errorMessage

/** Shows the error's message in a dialog and logs it under the [source] screen; [onDismiss] runs when the dialog closes. */
fun Throwable.showError(context: Context, source: String, onDismiss: () -> Unit = {}) {
    AppLogger.log("showError", source, toString())
    AlertDialog.Builder(context)
        .setTitle(R.string.title_error)
        .setMessage(errorMessage(context))
        .setPositiveButton(R.string.button_ok, null)
        .setOnDismissListener { onDismiss() }
        .show()
}

package errors

import analytics.AppLogger
import android.content.Context
import android.widget.Toast
import extensions.getErrorMessage

/** Tells the user of a failed load (its message in a toast) and logs it under the screen's name. */
object ErrorNotifier {
    fun show(error: Throwable, context: Context, screenName: String) {
        val message = error.getErrorMessage(context)
        AppLogger.log("showError", screenName, message)
        Toast.makeText(context, message, Toast.LENGTH_LONG).show()
    }
}

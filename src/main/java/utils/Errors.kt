package utils

import android.content.Context
import android.widget.Toast
import analytics.AppLogger

/** Shows a failed load's message to the user and logs it under the screen's error category. */
fun Throwable.handleError(context: Context, category: String) {
    AppLogger.log(toString(), category, "handleError")
    Toast.makeText(context, localizedMessage ?: toString(), Toast.LENGTH_LONG).show()
}

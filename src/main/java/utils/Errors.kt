package utils

import android.content.Context
import android.widget.Toast
import analytics.AppLogger
import com.quarovex.gorzdrav.R

/** Shows a failed load's message to the user and logs it under the screen's error category. */
fun Throwable.handleError(context: Context, category: String) {
    AppLogger.log(toString(), category, "handleError")
    Toast.makeText(context, localizedMessage ?: toString(), Toast.LENGTH_LONG).show()
}

/** The message a screen shows for this failure: the server's or the exception's, or a general one. */
fun Throwable.errorMessage(context: Context): String? =
    localizedMessage?.takeIf { it.isNotBlank() } ?: context.getString(R.string.error_general)

/** The message of this failure for the user, as errorMessage gives it. */
fun Throwable.toErrorMessage(context: Context): String? = errorMessage(context)

/** Shows this failure's message to the user and logs it under the screen it happened on. */
fun Throwable.showErrorMessage(context: Context, analyticsScreenName: String) {
    AppLogger.log(toString(), analyticsScreenName, "showErrorMessage")
    Toast.makeText(context, errorMessage(context), Toast.LENGTH_LONG).show()
}

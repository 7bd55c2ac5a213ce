package extensions

import android.content.Context
import com.quarovex.gorzdrav.R
import java.io.IOException

/** The text a screen shows for this error: no connection for network failures, else its own message. */
fun Throwable.getErrorMessage(context: Context): String = when (this) {
    is IOException -> context.getString(R.string.progb_error_no_connection)
    else -> localizedMessage ?: context.getString(R.string.progb_error_unknown)
}

package utils

import android.app.Activity
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.Patterns
import android.widget.EditText
import android.widget.TextView
import androidx.annotation.StringRes
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.textfield.TextInputLayout
import com.quarovex.gorzdrav.R
import extensions.handleError as handleErrorInDialog
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

// The form helpers of program B's profile screen: required hints, input checks, server dates, dialogs.

/** Clears the layout's error as soon as its text changes. */
class ClearErrorWatcher(private val layout: TextInputLayout) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        layout.error = null
    }
    override fun afterTextChanged(s: Editable?) = Unit
}

/** Asks [message] in a dialog when collected; emits true for the positive button, false otherwise, then ends. */
fun Context.confirmDialogFlow(message: String, @StringRes positiveButtonText: Int, @StringRes negativeButtonText: Int): Flow<Boolean> =
    callbackFlow {
        val dialog = MaterialAlertDialogBuilder(this@confirmDialogFlow)
            .setMessage(message)
            .setPositiveButton(positiveButtonText) { _, _ -> trySend(true) }
            .setNegativeButton(negativeButtonText) { _, _ -> trySend(false) }
            .setOnDismissListener { channel.close() }
            .show()
        awaitClose { dialog.dismiss() }
    }

/** Shows [message] (under [title], if any) in a dialog with an OK button. */
fun Context.showAlert(title: String? = null, message: String) {
    MaterialAlertDialogBuilder(this).setTitle(title).setMessage(message).setPositiveButton(android.R.string.ok, null).show()
}

private fun serverDateFormat() = SimpleDateFormat("yyyy-MM-dd", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }

/** The server's date (yyyy-MM-dd) as UTC midnight in milliseconds, as the date picker gives its days. */
fun String.parseDateMillis(): Long = serverDateFormat().parse(this)!!.time

/** The day of these UTC milliseconds as the server writes dates (yyyy-MM-dd). */
fun Long.toServerDate(): String = serverDateFormat().format(this)

/** Sets the hint, marked with an asterisk when the field must be filled. */
fun TextInputLayout.setRequired(@StringRes hint: Int, required: Boolean) {
    this.hint = context.getString(hint) + if (required) " *" else ""
}

/** Sets the label, marked with an asterisk when the choice must be made. */
fun TextView.setRequiredLabel(@StringRes text: Int, required: Boolean) {
    this.text = context.getString(text) + if (required) " *" else ""
}

/**
 * Checks the e-mail typed here: an empty field passes (it is optional), another text must be an
 * address. On failure the layout shows the error and [onInvalid] runs.
 */
fun EditText.validateInput(layout: TextInputLayout, onInvalid: () -> Unit): Boolean {
    val value = text?.toString().orEmpty().trim()
    if (value.isEmpty() || Patterns.EMAIL_ADDRESS.matcher(value).matches()) return true
    layout.error = context.getString(R.string.error_email)
    onInvalid()
    return false
}

/** Shows the error's message in a dialog, logs it under [logSource], and calls [onDismiss] once it is gone. */
fun Throwable.handleError(activity: Activity, logSource: String, onDismiss: () -> Unit) =
    handleErrorInDialog(activity, logSource, onDismiss)

/** Hides the soft keyboard of the focused view. */
fun Activity.hideKeyboard() = hideKeyboard(currentFocus ?: window.decorView)

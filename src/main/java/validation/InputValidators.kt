package validation

import android.util.Patterns
import android.widget.EditText
import com.google.android.material.textfield.TextInputLayout
import com.quarovex.gorzdrav.R

/**
 * Checks of a form's input fields. Each check shows its error on the field's layout, or clears
 * it, and on failure calls onError (which, for example, focuses the field).
 */
object InputValidators {

    /** Digits of a full Russian phone number: +7 and ten more. */
    private const val PHONE_DIGITS = 11

    fun checkText(field: EditText, layout: TextInputLayout, onError: () -> Unit = {}): Boolean =
        check(layout, field.text?.isNotBlank() == true, R.string.error_required_field, onError)

    fun checkStore(field: EditText, layout: TextInputLayout, onError: () -> Unit = {}): Boolean =
        check(layout, field.text?.isNotBlank() == true, R.string.error_store_not_chosen, onError)

    fun checkEmail(field: EditText, layout: TextInputLayout, onError: () -> Unit = {}): Boolean {
        val email = field.text?.toString()?.trim().orEmpty()
        return check(layout, Patterns.EMAIL_ADDRESS.matcher(email).matches(), R.string.error_invalid_email, onError)
    }

    fun checkPhone(field: EditText, layout: TextInputLayout, onError: () -> Unit = {}): Boolean {
        val digits = field.text?.count { it.isDigit() } ?: 0
        return check(layout, digits == PHONE_DIGITS, R.string.error_invalid_phone, onError)
    }

    private fun check(layout: TextInputLayout, isValid: Boolean, errorRes: Int, onError: () -> Unit): Boolean {
        if (isValid) {
            layout.error = null
            layout.isErrorEnabled = false
        } else {
            layout.error = layout.context.getString(errorRes)
            onError()
        }
        return isValid
    }
}

package app.dialog

import android.content.Context
import android.content.DialogInterface
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog

/**
 * A confirm dialog (message, positive and negative button) over AppCompat's AlertDialog.Builder;
 * [themeResId] 0 takes the context theme's alert dialog theme. show() returns the shown dialog, so
 * callers can style its buttons.
 */
class ConfirmDialogBuilder(context: Context, themeResId: Int) {
    private val builder = AlertDialog.Builder(context, themeResId)

    fun setMessage(message: CharSequence?) = apply { builder.setMessage(message) }

    fun positiveButton(@StringRes text: Int, listener: (DialogInterface, Int) -> Unit) =
        apply { builder.setPositiveButton(text, listener) }

    fun negativeButton(@StringRes text: Int, listener: (DialogInterface, Int) -> Unit) =
        apply { builder.setNegativeButton(text, listener) }

    fun show(): AlertDialog = builder.show()
}

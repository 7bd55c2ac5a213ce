package app.ui

import android.content.DialogInterface

/** A dialog button that only closes the dialog. */
class DismissClickListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) = dialog.dismiss()
}

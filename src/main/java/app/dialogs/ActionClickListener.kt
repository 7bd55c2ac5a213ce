package app.dialogs

import android.content.DialogInterface

/** A dialog button that runs [action] (order details' cancel confirmation: OrderDetailsInvoker 2). */
class ActionClickListener(private val action: () -> Any?, private val kind: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        action()
    }
}

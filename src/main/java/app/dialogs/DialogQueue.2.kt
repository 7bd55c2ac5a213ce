// Kept out of the build: the rest of app.dialogs.DialogQueue.showNext, the branch that opens
// a dialog still out of the build (SelectDeliveryDialog).
// It goes back into DialogQueue's `when (current)` when that dialog comes in.
package app.dialogs

import app.profile.address.SelectDeliveryDialog

private fun DialogQueue.showNextRest(current: DialogSpec) {
        when (current) {
            is ShippingMethodDialog -> {
                if (!dialogShowing && !isDialogTypeShown(DialogKind.SELECT_DELIVERY_DIALOG)) {
                    dialogShowing = true
                    pendingRequests.poll()
                    val dialog = SelectDeliveryDialog()
                    dialog.show(fragmentManager, "SELECT_DELIVERY_DIALOG")
                }
            }

        }
}

// Kept out of the build: the rest of app.dialogs.DialogQueue.showNext, the branches that open
// dialogs still out of the build (SelectDeliveryDialog, BonusOfferSheet).
// They go back into DialogQueue's `when (current)` when those dialogs come in.
package app.dialogs

import app.profile.address.SelectDeliveryDialog
import bonus.offer.BonusOfferSheet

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

            is BonusProgramOfferDialog -> {
                if (!dialogShowing && !isDialogTypeShown(DialogKind.BONUS_PROGRAM)) {
                    dialogShowing = true
                    pendingRequests.poll()
                    BonusOfferSheet().show(fragmentManager, "BONUS_PROGRAM")
                }
            }

        }
}

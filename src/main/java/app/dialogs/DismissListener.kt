package app.dialogs

import android.content.DialogInterface
import app.cart.PromocodeDialog
import app.cart.changes.CartChangesDialog

/**
 * One dismiss listener for several sheets; kind picks how target is cast. 2: the cart-changed sheet, whose holder
 * lets go of its dialog and binding.
 */
class DismissListener(private val target: Any, private val kind: Int) : DialogInterface.OnDismissListener {

    override fun onDismiss(dialog: DialogInterface?) {
        when (kind) {
            2 -> with(target as CartChangesDialog) {
                this.dialog = null
                binding = null
            }
            // 3: the cart's promo code sheet, the same for its holder.
            3 -> with(target as PromocodeDialog) {
                this.dialog = null
                binding = null
            }
        }
    }
}

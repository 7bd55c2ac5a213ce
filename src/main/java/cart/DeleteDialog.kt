package cart

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.quarovex.gorzdrav.R
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow

/** Asks whether to take a product out of the cart: the answer comes out of [confirms] or [cancels]. */
class DeleteDialog : DialogFragment() {

    private val confirmed = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    private val cancelled = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    val confirms: Flow<Unit> = confirmed
    val cancels: Flow<Unit> = cancelled

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setMessage(R.string.text_delete_from_cart)
            .setPositiveButton(R.string.label_delete) { _, _ -> confirmed.tryEmit(Unit) }
            .setNegativeButton(R.string.label_cancel) { _, _ -> cancelled.tryEmit(Unit) }
            .create()

    override fun onCancel(dialog: android.content.DialogInterface) {
        super.onCancel(dialog)
        cancelled.tryEmit(Unit)
    }

    companion object {
        const val TAG = "DeleteDialog"

        fun newInstance() = DeleteDialog()
    }
}

/*
 * Function object whose kind picks the work. Kind 0 returns the DialogQueue from the host
 * activity's Koin scope, kinds 1 and 2 send RetryEvent, 3 sends DismissEvent and any other kind
 * sends BackEvent to the dialog's view model.
 */
package app.profile.address

import app.dialogs.DialogQueue
import org.koin.android.ext.android.get

class SelectDeliveryAction(
    val screen: SelectDeliveryDialog,
    val kind: Int,
) : () -> Any {
    override fun invoke(): Any =
        when (kind) {
            0 -> {
                val activity = screen.requireActivity()
                activity.get<DialogQueue>()
            }
            1 -> screen.viewModel.handleEvent(RetryEvent)
            2 -> screen.viewModel.handleEvent(RetryEvent)
            3 -> screen.viewModel.handleEvent(DismissEvent)
            else -> screen.viewModel.handleEvent(BackEvent)
        }
}

package org.koin.generated.DefaultKy

/**
 * Does nothing when the fragment has no dialog attached.
 */
private class DialogCancelAction(private val fragment: CancelableDialogFragment) : () -> Unit {
	override fun invoke() {
		fragment.dialog?.cancel()
	}
}

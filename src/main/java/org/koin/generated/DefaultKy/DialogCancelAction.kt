/*
 * Callable that cancels the fragment's dialog and does nothing when no dialog is attached.
 */
package org.koin.generated.DefaultKy

import androidx.fragment.app.DialogFragment

private class DialogCancelAction(private val fragment: DialogFragment) : () -> Unit {
	override fun invoke() {
		fragment.dialog?.cancel()
	}
}

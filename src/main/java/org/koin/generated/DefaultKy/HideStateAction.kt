/*
 * Sets the swipe state to HIDE, reports false to the optional callback, then calls onDismiss, in
 * that order.
 */
package org.koin.generated.DefaultKy

import androidx.compose.runtime.MutableState

class HideStateAction(
	val callback: ((Boolean) -> Unit)?,
	val onDismiss: () -> Unit,
	val state: MutableState<SwipeDirection>
) : () -> Unit {

	override fun invoke() {
		state.value = SwipeDirection.HIDE
		callback?.invoke(false)
		onDismiss.invoke()
	}
}

/*
 * Sets the swipe state to FRONT, then reports false to the callback if one is given.
 */
package org.koin.generated.DefaultKy

import androidx.compose.runtime.MutableState

class SetFrontStateAction(
	val callback: ((Boolean) -> Unit)?,
	val state: MutableState<SwipeDirection>
) : () -> Unit {

	override fun invoke() {
		state.value = SwipeDirection.FRONT
		callback?.invoke(false)
	}
}

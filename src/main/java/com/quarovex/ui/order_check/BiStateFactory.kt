/*
 * Supplies a new, default-constructed ScreenState on each call.
 */
package com.quarovex.ui.order_check

import state.ScreenState

internal object BiStateFactory : () -> ScreenState {
    override fun invoke(): ScreenState = ScreenState()
}

/*
 * Returns a new ProgressState on every call, with isEnabled switched off.
 */
package com.quarovex.clean.presentation.home

import state.ProgressState

internal object ProgressStateFactory : () -> ProgressState {
    override fun invoke(): ProgressState = ProgressState().apply { isEnabled = false }
}

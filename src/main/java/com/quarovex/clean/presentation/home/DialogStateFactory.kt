/*
 * Returns a new DialogState on each call, left at its constructor defaults.
 */
package com.quarovex.clean.presentation.home

import state.DialogState

internal object DialogStateFactory : () -> DialogState {
    override fun invoke() = DialogState()
}

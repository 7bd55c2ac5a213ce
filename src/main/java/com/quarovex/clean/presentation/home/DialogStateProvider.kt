/*
 * Acts as a factory function returning a new DialogState, already set hidden.
 */
package com.quarovex.clean.presentation.home

import tl.DialogState

internal object DialogStateProvider: () -> DialogState {

    override fun invoke(): DialogState {
        return DialogState().also { it.setVisible(false) }
    }
}

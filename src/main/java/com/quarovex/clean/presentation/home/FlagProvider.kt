/*
 * Acts as a factory function returning a new FlagState, already hidden.
 */
package com.quarovex.clean.presentation.home

import tl.FlagState

internal object FlagProvider: () -> FlagState {

    override fun invoke(): FlagState {
        return FlagState().also { it.setVisible(false) }
    }

}

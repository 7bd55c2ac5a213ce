/*
 * Produces a fresh NavigationState per call, with isEnabled already set to false.
 */
package com.quarovex.clean.presentation.home

import navigation.NavigationState

internal object NavigationStateFactory : () -> NavigationState {
    override fun invoke(): NavigationState = NavigationState().apply { isEnabled = false }
}

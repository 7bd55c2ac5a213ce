/*
 * Creates a new SearchState per call, starting with isEnabled set to false.
 */
package com.quarovex.clean.presentation.home

import state.SearchState

internal object SearchStateFactory : () -> SearchState {
    override fun invoke(): SearchState = SearchState().apply { isEnabled = false }
}

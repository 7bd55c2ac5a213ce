/*
 * Dispatches a DataShow intent for the hot key only when syncing is requested and the observed
 * state has finished loading.
 */
package org.koin.generated.DefaultKy

import androidx.compose.runtime.State

private suspend fun syncIfLoaded(
        shouldSync: Boolean,
        viewModel: ElementViewModel,
        hotKey: ELKHotKey,
        state: State<ElkState>
    ) {
        if (shouldSync) {
            if (!state.value.isLoading) {
                viewModel.dispatch(ELKIntent.DataShow(hotKey))
            }
        }
    }

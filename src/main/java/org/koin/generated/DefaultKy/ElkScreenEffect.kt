/*
 * Dispatches a sync of the root only once a child has loaded, data is available and nothing is
 * loading.
 */
package org.koin.generated.DefaultKy

import androidx.compose.runtime.State

fun ElkScreenEffect(isDataAvailableOrInit: Boolean, viewModel: ElementViewModel, elkRoot: ELKRoot, state: State<ElkState>) {
    if (state.value.isAnyChildWasLoaded && isDataAvailableOrInit && state.value.isLoading.not()) {
        viewModel.dispatch(SyncAction(elkRoot))
    }
}

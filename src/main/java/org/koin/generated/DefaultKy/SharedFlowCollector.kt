/*
 * Collects viewModel.sharedFlow into a StateUpdatingCollector wrapping state, suspending while the
 * collection runs.
 */
package org.koin.generated.DefaultKy

import kotlinx.coroutines.CoroutineScope

class SharedFlowCollector(
    private val viewModel: StateViewModel,
    private val state: q0.b1_2,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.sharedFlow.collect(StateUpdatingCollector(state))
    }
}

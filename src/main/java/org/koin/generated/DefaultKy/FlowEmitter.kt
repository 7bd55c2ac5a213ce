/*
 * Suspending callable that emits its fixed Boolean into the view model's flow.
 */
package org.koin.generated.DefaultKy

internal class FlowEmitter(
    private val viewModel: CombinedSource,
    private val value: Boolean) {
    suspend operator fun invoke() {
        viewModel.flow.emit(value)
    }
}

/*
 * Hides an offer when invoked: it marks it HIDE, sends a DataHide event with the stored timestamp,
 * sets the visible flag to true, then runs onHidden.
 */
package org.koin.generated.DefaultKy

import androidx.compose.runtime.MutableState

internal class HideOfferAction(
    private val viewModel: DataSourceHolder,
    private val state: ELKOfferMedium,
    private val timestamp: Long,
    private val onHidden: () -> Unit,
    private val visible: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        state.visibility = ELKVisibility.HIDE
        viewModel.onEvent(DataHide(state, timestamp))
        visible.value = true
        onHidden()
    }
}

/*
 * Dispatches a DataShow action for the element only when enable is true and the current state is
 * not loading; otherwise it returns without any effect.
 */
package org.koin.generated.DefaultKy

import sid.sdk.ui.models.root.ELKCustomElement
import androidx.compose.runtime.State

suspend fun CustomElementSender(
    enable: Boolean,
    holder: ElkSideEffectHandler,
    customElement: ELKCustomElement,
    stateFlow: State<ElkUiState>,
) {
    if (enable && stateFlow.value.isLoading.not()) {
        val showAction = ElkAction.DataShow(customElement)

        holder.dispatch(showAction)
    }
}

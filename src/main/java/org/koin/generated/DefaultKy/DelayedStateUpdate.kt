/*
 * Reads the pending target screen from the loading state and logs it. After the captured delay, if
 * a screen was set, it puts that screen into the Compose state and clears openScreen in the view
 * model's flow, keeping partnerColorInt unchanged.
 */
package org.koin.generated.DefaultKy

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

/**
 * Задержка перед обновлением UI
 * Если есть целевой экран - обновляем состояние
 */
class DelayedStateUpdate(
    private val capturedViewModelState: State<*>,
    private val capturedDelay: Long,
    private val capturedViewModel: SsoViewModel,
    private val capturedState: MutableState<OpenScreen>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The target is read before the delay, so a change made during the wait is not seen here;
        // the cast throws ClassCastException if the state is not a LoadingSsoState.
        val targetScreen = (capturedViewModelState.value as LoadingSsoState).openScreen
        logDebug(
            tag = "LOADING_SSO_GRAPH",
            message = targetScreen.toString()
        )
        delay(capturedDelay)
        targetScreen?.let {
            capturedState.value = targetScreen
            capturedViewModel.stateFlow.update {
                val currentPartnerColor = (it as LoadingSsoState).partnerColorInt
                LoadingSsoState(
                    partnerColorInt = currentPartnerColor,
                    openScreen = null
                )
            }
        }
    }
}

/*
 * Runs when a Compose disposable effect ends. It sets the state to Idle first, then launches three
 * coroutines in the repository's outer scope with false, an empty list and 0.0f.
 */
package org.koin.generated.DefaultKy

import androidx.compose.runtime.DisposableEffectResult
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/** Resets the stand state and the scan repository's values when disposed. */
class StateDisposable(private val viewModel: StateViewModel) : DisposableEffectResult {
    override fun dispose() {
        viewModel.mutableState.update { StandState.Idle }
        val standSource = viewModel.preferences.standSource
        // Throws ClassCastException if the repository or its scope provider is of another type.
        val repository = standSource.repository as ScanRepository
        val scope = repository.scopeProvider
        (scope as CoroutineScopeProvider).outerScope.launch(block = ScanFlagCoroutine(repository, false))
        // Repository and scope are read again before each launch, and dispose does not wait for
        // any of the three coroutines.
        val repository2 = standSource.repository as ScanRepository
        val scope2 = repository2.scopeProvider
        (scope2 as CoroutineScopeProvider).outerScope.launch(block = ScanItemsCoroutine(repository2, emptyList()))
        val repository3 = standSource.repository as ScanRepository
        val scope3 = repository3.scopeProvider
        (scope3 as CoroutineScopeProvider).outerScope.launch(block = ScanProgressCoroutine(repository3, 0.0f))
    }
}

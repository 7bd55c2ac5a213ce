/*
 * Suspending block that hands ELKData to its owner and then starts the owner's state observers. It
 * emits the data, marks rootless unfilled data as loading, passes it to the navigation handler,
 * and sets the logged-in flag. It then combines five UiRamStorage flows through
 * WidgetFilterContinuation in the outer scope and launches two collectors in viewModelScope.
 */
package org.koin.generated.DefaultKy

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.launch
import sid.sdk.ui.models.root.ELKData

class LoginDataCollector(
    private val owner: DataSourceHolder,
    private val data: ELKData,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        owner.dataFlow.emit(data)
        val elkRoot = DataSourceHolder.rootOf(data)
        // Data without a root that is not filled yet is marked as loading by its link
        if (elkRoot == null && !data.isFill) {
            val uiRamStorage = owner.navigationHandler.scopeHolder.scopeSource as UiRamStorage
            // The loading flag is keyed by data.toString(), so later lookups must use the same
            // string form.
            uiRamStorage.setLoadingByLink(data.toString(), true)
        }
        owner.navigationHandler.updateElkData(data, data.load, (data as? ELKRoot)?.versionPart)
        // The logged-in flag is true exactly when a root exists for the data, for example false
        // for rootless data.
        owner.setLoggedIn(DataSourceHolder.rootOf(data) != null, null, null, null, data)
        val store = owner.uiRamStorage as UiRamStorage
        // The combined flow runs in the outer scope rather than viewModelScope, so it follows that
        // scope's lifetime.
        kotlinx.coroutines.flow.combine(
            store.pendingState,
            store.dataByLinkState,
            store.loadingByLinkState,
            store.uiState,
            store.elkRootState,
            WidgetFilterContinuation(owner)
        ).launchIn((owner.scopeProvider as ScopeProvider).getOuterScope())
        // Each invocation launches new collectors, so running this block twice starts duplicate
        // jobs.
        owner.viewModelScope.launch(block = SharedFlowCollectionJob(owner))
        owner.viewModelScope.launch(block = FlowCollectEffect(owner))
    }
}

/*
 * Routes ELK data updates to one of three holders and resyncs root screens. For ELKRoot,
 * updateElkData uses the root runner. For a SliderSectionData whose offersUrl is non-null and for
 * which ym.h_2.N returns false, it uses the section dispatcher, and otherwise the widget holder.
 * Each path cancels the job stored under the key and launches a new debounced job, given 500L, in
 * that holder's scope. syncRootScreen applies the sentinel root screen when it is absent, then
 * applies each screen the store's mapper accepts.
 */
package org.koin.generated.DefaultKy

import kotlinx.coroutines.launch
import sid.sdk.ui.models.root.ELKData

class ElkNavigationHandler(
    val appState: RequestRunner,
    val widgetCache: WidgetStateHolder,
    val sectionCache: RequestDispatcher,
    val dataCache: DataStateHolder,
    val screenCache: SpinnerHolder,
    val nodeCache: ValueWrapper,
    val listCache: AnalyticsLogger,
    val routeSource: ServiceWrapper,
    val stateSource: EventBus,
    val scopeHolder: ScopeHolder,
    val elkDataHandler: ElkDataHandler2,
    val treeVisitor: ElkTreeVisitor,
    val configHolder: ConfigHolder,
    val rootStore: StorageEngine,
    val parentStore: RouteMapper,
    val appHolder: AppHolder,
    val jobHolder: ScopedJobHolder,
    val featureFlags: FeatureFlags,
    val dependencyHolder: DependencyHolder
) {
    fun updateElkData(data: ELKData, key: String?, label: String?) {
        if (data is ELKRoot) {
            val runner = appState
            val rootType = data.rootType
            val syncAction = RootSyncAction(runner, key, label, null)
            val loadAction = RootLoadAction(runner, key, label, null)
            val jobs = runner.syncJobs
            // A null key shares the empty-string slot, so all null-key root updates replace one
            // another.
            val jobKey = key ?: ""
            val scope = (runner.scopeHolder as CoroutineScopeSource).provideScope()
            // Restart the debounced job for this key
            jobs[jobKey]?.cancel()
            // The old job was cancelled just above, so only the newest update per key stays
            // pending.
            jobs[jobKey] = scope.launch(
                block = DebouncedRootJob(loadAction, syncAction, 500L, null, runner, key, label, rootType)
            )
            return
        }

        if (data is SliderSectionData) {
            val offersUrl = data.offersUrl
            if (offersUrl != null && !ym.h_2.N(offersUrl)) {
                val requestDispatcher = sectionCache
                // Unlike the root path, a null key ends here, with no job and no fallback to the
                // widget path.
                if (key == null) {
                    return
                }
                val syncAction = SectionSyncAction(requestDispatcher, key, null)
                val loadAction = SectionLoadAction(requestDispatcher, key, null)
                val currentUrl = data.offersUrl
                if (currentUrl == null) {
                    (requestDispatcher.dispatcher as UiRamStorage).setLoadingByLink(key, true)
                    return
                }
                val jobs = requestDispatcher.syncJobs
                val scope = (requestDispatcher.scopeHolder as CoroutineScopeSource).provideScope()
                jobs[key]?.cancel()
                jobs[key] = scope.launch(
                    block = DebouncedSectionJob(loadAction, syncAction, 500L, null, requestDispatcher, data, key, currentUrl)
                )
                return
            }
        }

        // Also reached by a SliderSectionData whose offersUrl is null or for which ym.h_2.N
        // returns true. A null key skips the update.
        val holder = widgetCache
        if (key != null) {
            val syncAction = WidgetSyncAction(holder, key, null)
            val loadAction = WidgetLoadAction(holder, key, null)
            val jobs = holder.syncJobs
            val scope = (holder.scopeHolder as CoroutineScopeSource).provideScope()
            jobs[key]?.cancel()
            jobs[key] = scope.launch(
                block = DebouncedWidgetJob(loadAction, syncAction, 500L, null, holder, key, data)
            )
        }
    }

    fun syncRootScreen() {
        val store = rootStore
        val applyScreen = ScreenSyncCallback(this)
        // With no entry under the sentinel key, a MAIN_SCREEN ELKRoot carrying that key is applied
        // first.
        if (!(store.uiStorage as UiRamStorage).screens.value.containsKey("!ITS_ELK_ROOT_SCREEN!")) {
            applyScreen.invoke(
                ELKRoot(null, null, "!ITS_ELK_ROOT_SCREEN!", null, null, ElkRootType.MAIN_SCREEN, 123)
            )
        }

        // Screens are read again rather than reused from the check above, so changes made by that
        // call are seen. Entries the mapper maps to null are skipped.
        val screens = (store.uiStorage as UiRamStorage).screens.value
        val screenMapper = store.screenMapper
        val rootScreens = screens.mapNotNull { screenMapper.invoke(it) }
        for (screen in rootScreens) {
            applyScreen.invoke(screen)
        }
    }
}

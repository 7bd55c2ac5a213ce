/*
 * Keeps the SDK's ELK UI state in memory and publishes it through coroutine flows: the partner
 * root, the colour mode, per-link loading flags and data, a set of shown element keys, and event
 * and action streams. Most setters launch on sdk.outerScope and return at once, so a flow can
 * still hold the old value right after the call. Per-link maps are replaced by copies under their
 * mutex rather than edited in place, because a StateFlow emits only when the new value differs
 * from the current one.
 */
package org.koin.generated.DefaultKy

import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import sid.sdk.global.models.LinkInformation
import sid.sdk.ui.models.root.ELKData
import sid.sdk.ui.models.root.UIColorMode
import kotlin.random.Random

class UiRamStorage(
    private val sdk: AppDialogDependency
) : ConfigService, AppConfig {

    val scopeProvider: AppDialogDependency get() = sdk

    // ---------- ELK root ----------
    @Volatile private var elkRoot: PartnerProperty2 = PartnerProperty2()
    private val elkRootStateFlow = MutableStateFlow(elkRoot)
    val elkRootState: MutableStateFlow<PartnerProperty2> = elkRootStateFlow

    /**
     * This mutex is used as a plain monitor by synchronized, not through its suspend lock.
     */
    private val _elkRootMutex = Mutex()

    // ---------- UI mode ----------
    private val uiModeFlow = MutableStateFlow(UIColorMode.AUTO)
    val uiModeState: MutableStateFlow<UIColorMode> = uiModeFlow

    // ---------- Loading by link ----------
    val loadingByLinkFlow = MutableStateFlow<HashMap<String, Boolean>>(HashMap())
    val loadingByLinkState: MutableStateFlow<HashMap<String, Boolean>> = loadingByLinkFlow
    val loadingMutex = Mutex()

    val linkMutex = Mutex()
    val dataByLinkFlow = MutableStateFlow<HashMap<String, Any?>>(HashMap())
    val dataByLinkState: MutableStateFlow<HashMap<String, Any?>> = dataByLinkFlow

    val finalMutex = Mutex()

    val pendingFlow = MutableStateFlow<HashMap<String, Any?>>(HashMap())
    val pendingState: MutableStateFlow<HashMap<String, Any?>> = pendingFlow
    val pendingMutex = Mutex()

    /** Waited on with the others before a reset; nothing here locks it yet. */
    val resultMutex = Mutex()

    // ---------- Сессия ----------
    val sessionFlow = MutableStateFlow<LinkInformation?>(null)

    /**
     * With no replay or buffer, emit on these shared flows waits for the current subscribers and
     * drops the value when there are none.
     */
    val eventFlow = MutableSharedFlow<Any>()
    val events: SharedFlow<Any> = eventFlow.asSharedFlow()

    private val _elkDataByKey = LinkedHashMap<String, ELKData>()



    /**
     * Adding a key that is already present leaves the set equal, so uiState does not emit again.
     */
    val uiStateFlow = MutableStateFlow<Set<Any>>(setOf())

    val mutex = Mutex()

    /** The lock of [uiStateFlow], the same as [mutex]. */
    val stateMutex: Mutex get() = mutex



    val uiState: StateFlow<Set<Any>> = uiStateFlow.asStateFlow()


    val actionFlow = MutableSharedFlow<Any>()
    val actions: SharedFlow<Any> = actionFlow.asSharedFlow()

    fun saveElkRoot(partnerProperty2: PartnerProperty2) {
        synchronized(_elkRootMutex) {
            logDebug("UIRamStorageImpl", "raw - $partnerProperty2")
            // Only the three partner fields come from the argument; every other field, such as
            // randomId, keeps its stored value.
            val merged = elkRoot.copy(
                partnerProfileUrl = partnerProperty2.partnerProfileUrl,
                partnerName = partnerProperty2.partnerName,
                preferences = partnerProperty2.preferences
            )
            elkRoot = merged
            // The flow is set later on outerScope, while getElkRoot already returns merged once
            // the lock is released.
            sdk.outerScope.launch { elkRootStateFlow.value = merged }
        }
    }

    /**
     * Makes the same write as setLoadingByLink and adds a log line, which can print before the
     * flag is stored.
     */
    fun setLoadingElkRoot(link: String, isLoading: Boolean) {
        sdk.outerScope.launch {
            // Read-copy-write under loadingMutex keeps concurrent updates for different links
            // from overwriting each other.
            loadingMutex.withLock {
                val m = loadingByLinkFlow.value
                val copy: HashMap<String, Boolean> = HashMap(m)
                copy[link] = isLoading
                loadingByLinkFlow.value = copy
            }
        }
        logDebug("UIRamStorageImpl", "setLoadingELKRoot isLoading - $isLoading by link - $link")
    }


    fun reloadElkRoot() {
        sdk.outerScope.launch {
            val v = elkRoot
            // A new randomId makes the emitted copy differ from the current value so that
            // collectors receive it again; the stored elkRoot keeps its old randomId.
            elkRootStateFlow.emit(v.copy(randomId = Random.nextInt()))
        }
    }


    /** Emits a fresh random value on [actionFlow], as RandomEmitCoroutine does. */
    suspend fun setRandomElk() {
        actionFlow.emit(Random.nextInt())
    }

    fun getElkRoot(): PartnerProperty2 = synchronized(_elkRootMutex) { elkRoot }

    fun setUiMode(mode: UIColorMode) {
        sdk.outerScope.launch {  uiModeFlow.emit(mode) }
        logDebug("UIRamStorageImpl", "setUIMode emit - $mode")

    }

    /**
     * The returned Job lets a caller join until elkId has reached uiState.
     */
    fun putElkData(elkId: String, data: ELKData): Job =
        sdk.outerScope.launch {
            _elkDataByKey[elkId] = data

            mutex.withLock {
                // The UI state is the set of element keys shown, as SharedSetAddCoroutine keeps it.
                uiStateFlow.update { current -> current + elkId }
            }
        }

    /**
     * For link "a" and loading true, the new map is a copy of the current one plus a→true, so the
     * entries for other links remain.
     */
    fun setLoadingByLink(link: String, loading: Boolean) {
        sdk.outerScope.launch {
            loadingMutex.withLock {
                val m = loadingByLinkFlow.value
                val copy: HashMap<String, Boolean> = HashMap(m)
                copy[link] = loading
                loadingByLinkFlow.value = copy
            }
        }
    }

    // The members UiRamStorageImpl (SetRootUiComponentsAction.kt) declared: the ELK data stored
    // by link lives in dataByLinkFlow.

    fun getDataLiveComponent(link: String): Flow<ELKData?> {
        // Emits null while link has no entry; a value under link that is not ELKData makes the
        // cast throw in the collector.
        return dataByLinkFlow.map {
            it[link] as ELKData?
        }
    }

    fun setRootUIComponents(link: String, data: ELKData) {
        // The Deferred from async is not kept, so callers cannot wait for the write; the log runs
        // only after the map has been emitted.
        sdk.outerScope.async {
            linkMutex.withLock {
                val map = HashMap(dataByLinkFlow.value)
                map.put(link, data)
                dataByLinkFlow.emit(map)
            }
            logDebug("UIRamStorageImpl", "setRootUIComponents emit link - $link, data - $data")
        }
    }
}

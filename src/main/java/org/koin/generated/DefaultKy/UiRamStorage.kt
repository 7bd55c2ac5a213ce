package org.koin.generated.DefaultKy

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import sid.sdk.ui.models.root.ELKData
import sid.sdk.ui.models.root.UIColorMode
import kotlin.random.Random

internal class UiRamStorage(
    private val sdk: AppDialogDependency
) : ConfigService {

    // ---------- ELK root ----------
    @Volatile private var elkRoot: PartnerProperty2 = PartnerProperty2()
    private val elkRootStateFlow = MutableStateFlow(elkRoot)
    override val elkRootState: MutableStateFlow<PartnerProperty2> = elkRootStateFlow

    private val _elkRootMutex = Mutex()

    // ---------- UI mode ----------
    private val uiModeFlow = MutableStateFlow(UIColorMode.AUTO)
    override val uiModeState: MutableStateFlow<UIColorMode> = uiModeFlow

    // ---------- Loading by link ----------
    private val _loadingByLinkFlow = MutableStateFlow<HashMap<String, Boolean>>(HashMap())
    override val loadingByLinkState: MutableStateFlow<HashMap<String, Boolean>> = _loadingByLinkFlow
    private val _loadingMutex = Mutex()

    private val _linkMutex = Mutex()
    private val _dataByLinkFlow = MutableStateFlow<HashMap<String, Any?>>(HashMap())
    override val dataByLinkState: MutableStateFlow<HashMap<String, Any?>> = _dataByLinkFlow

    private val _finalMutex = Mutex()

    private val _pendingFlow = MutableStateFlow<HashMap<String, Any?>>(HashMap())
    override val pendingState: MutableStateFlow<HashMap<String, Any?>> = _pendingFlow
    private val _pendingMutex = Mutex()

    // ---------- Сессия ----------
    val sessionFlow = MutableStateFlow<SessionService?>(null)

    private val _eventBus = MutableSharedFlow<Any>()
    override val events: SharedFlow<Any> = _eventBus.asSharedFlow()

    private val _elkDataByKey = LinkedHashMap<String, ELKData>()



    /**
     * Shown code only adds to this set, so it accumulates across putElkData calls.
     */
    val uiStateFlow = MutableStateFlow<Set<Any>>(setOf())

    private val _mutex = Mutex()



    override val uiState: StateFlow<Set<Any>> = uiStateFlow.asStateFlow()


    private val _actionFlow = MutableSharedFlow<Any>()
    override val actions: SharedFlow<Any> = _actionFlow.asSharedFlow()

    override fun saveElkRoot(partnerProperty2: PartnerProperty2) {
        // The Mutex object serves here as a plain JVM monitor, the same one getElkRoot locks.
        synchronized(_elkRootMutex) {
            logDebug("UIRamStorageImpl", "raw - $partnerProperty2")
            // Only these three fields come from the argument; every other field of the current
            // root, such as randomId, is kept.
            val merged = elkRoot.copy(
                partnerProfileUrl = partnerProperty2.partnerProfileUrl,
                partnerName = partnerProperty2.partnerName,
                preferences = partnerProperty2.preferences
            )
            elkRoot = merged
            // The flow is updated asynchronously, so getElkRoot can return the merged root before
            // elkRootState shows it.
            sdk.outerScope.launch { elkRootStateFlow.value = merged }
        }
    }

    override fun setLoadingElkRoot(link: String, isLoading: Boolean) {
        sdk.outerScope.launch {
            // Read-copy-write under _loadingMutex keeps concurrent updates for different links
            // from overwriting each other.
            _loadingMutex.withLock {
                val m = _loadingByLinkFlow.value
                val copy: HashMap<String, Boolean> = if (m is HashMap) m else HashMap(m)
                copy[link] = isLoading
                _loadingByLinkFlow.value = copy
            }
        }
        // Logged right away, possibly before the launched update has run.
        logDebug("UIRamStorageImpl", "setLoadingELKRoot isLoading - $isLoading by link - $link")
    }


    override fun reloadElkRoot() {
        sdk.outerScope.launch {
            val v = elkRoot
            // StateFlow drops values equal to the current one; a fresh randomId makes the copy
            // differ, so the root is re-emitted.
            elkRootStateFlow.emit(v.copy(randomId = Random.nextInt()))
        }
    }


    override fun getElkRoot(): PartnerProperty2 = synchronized(_elkRootMutex) { elkRoot }

    override fun setUiMode(mode: UIColorMode) {
        sdk.outerScope.launch {  uiModeFlow.emit(mode) }
        logDebug("UIRamStorageImpl", "setUIMode emit - $mode")

    }

    /**
     * The returned Job lets callers wait until the UI state has been extended.
     */
    override fun putElkData(elkId: String, data: ELKData): Job =
        sdk.outerScope.launch {
            _elkDataByKey[elkId] = data

            _mutex.withLock {
                uiStateFlow.update { current ->
                    val next = LinkedHashSet<Any>(current.size + 3)
                    next.addAll(current)
                    next.add(data.header)
                    next.addAll(data.items)
                    next.addAll(data.footer)
                    next
                }
            }
        }

    /**
     * Same update as setLoadingElkRoot, without logging.
     */
    override fun setLoadingByLink(link: String, loading: Boolean) {
        sdk.outerScope.launch {
            _loadingMutex.withLock {
                val m = _loadingByLinkFlow.value
                val copy: HashMap<String, Boolean> = if (m is HashMap) m else HashMap(m)
                copy[link] = loading
                _loadingByLinkFlow.value = copy
            }
        }
    }
}

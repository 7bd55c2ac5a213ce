/*
 * Holds the current ElkState for an element tree and merges partial updates into it under a mutex.
 * After each merge it emits the new state and restarts a single ElkSyncCoroutine job with that
 * state. UI events run on the main scope through an ElkEventHandler that receives this holder. The
 * show, hide and error handlers post events to the request sink and the response channel, and
 * flags guard them against repeats. Companion helpers build lookup keys and strip spacers, and two
 * recursive checks walk the widget tree, taking a container's children from configService roots
 * when the container has none inline.
 */
package org.koin.generated.DefaultKy

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import sid.sdk.elk.utils.events.ELKEvents
import sid.sdk.ui.models.root.ELKCustomElement
import sid.sdk.ui.models.root.ELKData

class DataSourceHolder(
    private val configService: ConfigService,
    private val navigationHandler: ElkNavigationHandler,
    private val modelDependencies: ModelDependencies,
    private val requestState: RequestState,
    private val appDialogDependency: AppDialogDependency
) : ViewModel() {

    /**
     * These guard handleShow, handleError and handleHide. Nothing shown here resets them, so hide
     * and error fire at most once per holder.
     */
    private var hasHandled = false
    private var hasErrorShown = false
    private var hidden = false
    var isFinished = false

    val spacerState = MutableStateFlow(ELKSpacer())
    private var job: Job? = null

    private val stateFlow: MutableStateFlow<ElkState> =
        MutableStateFlow(value = ElkState.INITIAL)

    val state: MutableStateFlow<ElkState> = stateFlow

    private val mutex = Mutex()

    /**
     * A null argument keeps the matching field of the current state, so callers pass only what
     * changes. For example, updateState(isLoading = false) copies isError, isAnyChildWasLoaded,
     * property and elkData from the old state.
     */
    suspend fun updateState(
        isLoading: Boolean? = null,
        isError: Boolean? = null,
        isAnyChildWasLoaded: Boolean? = null,
        mapOfStates: PartnerProperty2? = null,
        dataForTesting: ELKData? = null
    ) {
        // The lock keeps read, merge and emit together, so two concurrent updates cannot both
        // start from the same stale snapshot and drop each other's fields.
        mutex.withLock {
            val oldState: ElkState = state.value
            val newState = ElkState(
                isLoading = isLoading ?: oldState.isLoading,
                isError = isError ?: oldState.isError,
                isAnyChildWasLoaded = isAnyChildWasLoaded ?: oldState.isAnyChildWasLoaded,
                property = mapOfStates ?: oldState.property,
                elkData = dataForTesting ?: oldState.elkData
            )
            stateFlow.emit(newState)
            val scope = appDialogDependency.defaultScope()
            // Cancelling the previous job first leaves only the coroutine for the newest state
            // running, so rapid updates collapse to the last one.
            job?.cancel()
            job = scope.launch {
                ElkSyncCoroutine(50L, this, newState, this@DataSourceHolder)
            }
        }
    }

    fun onEvent(event: ElkUiEvent) {
        appDialogDependency.mainScope().launch {
            // A handler is built for each event and invoked with the launched coroutine's scope.
            ElkEventHandler(event, this@DataSourceHolder)(this)
        }
    }

    fun handleHide(elkData: ELKData) {
        // Only ELKRoot data does anything here, and hidden is set only on that path. A non-root
        // call therefore does not block a later root hide.
        if (!hidden) {
            if (elkData is ELKRoot) {
                val isError = state.value.isError
                val request = requestState.request
                // eвент hide для элка
                if (elkData.rootType == ElkRootType.MAIN_SCREEN) {
                    request.sink.postEvent(
                        ErrorEvent(
                            "Hide",
                            request.storage.getElkRoot().elkRoot.elkErrorType
                                ?.named,
                            request.appState.partnerName,
                            request.clientInfo.name,
                            WebAuthHelper.getToken(),
                            request.appState.getToken()
                        )
                    )
                } else if (elkData.rootType == ElkRootType.NATIVE && isError.not()) {
                    request.sink.postEvent(
                        PayloadTypeL(
                            "Hide",
                            request.appState.partnerName,
                            request.clientInfo.name,
                            WebAuthHelper.getToken(),
                            request.appState.getToken()
                        )
                    )
                } else if (elkData.rootType == ElkRootType.NATIVE && isError) {
                    request.sink.postEvent(
                        PopupErrorEvent(
                            "Hide",
                            request.appState.partnerName,
                            request.clientInfo.name,
                            WebAuthHelper.getToken(),
                            request.appState.getToken()
                        )
                    )
                }
                if (elkData.rootType == ElkRootType.MAIN_SCREEN) {
                    requestState.response.postEvent(ELKEvents.HideELK)
                }
                hidden = true
            }
        }
    }

    fun handleError(elkData: ELKData) {
        // The error is dispatched for any element type, but only the first call per holder gets
        // through. Only a main-screen root also notifies the response channel.
        if (!hasErrorShown) {
            ElkEventDispatcher.dispatchError(requestState.request, elkData)

            if (elkData is ELKRoot) {
                if (elkData.rootType == ElkRootType.MAIN_SCREEN) {
                    requestState.response.postEvent(ELKEvents.ErrorELK)
                }
            }

            hasErrorShown = true
        }
    }

    fun handleShow(elkData: ELKData) {
        // This runs on the first call and again on every call made while the state is loading, so
        // repeated shows during loading are all dispatched.
        if (!hasHandled || state.value.isLoading) {
            hasHandled = true
            if (elkData is ELKOfferMedium) {
                val offerTracker = navigationHandler.offerTracker
                offerTracker.scopeProvider.defaultScope().launch {
                    OfferShownCoroutine(offerTracker, elkData)(this)
                }
            }

            ElkEventDispatcher.dispatchShow(requestState.request, elkData)

            if (elkData is ELKRoot && elkData.rootType == ElkRootType.MAIN_SCREEN) {
                requestState.response.postEvent(ELKEvents.ShowELK)
            } else {
                // Anything other than a main-screen root is reported by widgetName, falling back
                // to type.
                val name = elkData.widgetName ?: elkData.type
                val response = requestState.response
                response.scopeProvider.defaultScope().launch {
                    WidgetShownCoroutine(response, name)(this)
                }
            }
        }
    }

    companion object {
        fun keyOf(elkData: ELKData): String? {
            // Roots combine load with keySuffix(), and other elements return load as is.
            val key = if (elkData is ELKRoot) {
                elkData.load + elkData.keySuffix()
            } else {
                elkData.load
            }
            return key
        }

        // Убирает спейсеры по краям списка и идущие подряд спейсеры
        fun removeSpacers(element: ELKData): ELKData {
            if (element.widgets.isNullOrEmpty().not()) {
                val list = element.widgets?.let { ArrayList(it) } ?: return element
                val listSize = list.size
                // Despite its name, this holds the index of the last spacer seen. MIN_VALUE
                // ensures index - 1 never matches before any spacer has appeared.
                var prevNotSpacer: Int = Int.MIN_VALUE
                val spacers = mutableSetOf<Int>()

                list.forEachIndexed { index, data ->
                    when {
                        index == 0 && data is ELKSpacer -> {
                            spacers.add(index)
                            prevNotSpacer = 0
                        }

                        listSize - 1 == index && data is ELKSpacer -> {
                            spacers.add(index)
                        }

                        // A spacer directly after another spacer is marked, so the first spacer of
                        // a run stays. Trace [S,T,S,S,T,S]: indices 0, 3 and 5 are marked, giving
                        // [T,S,T].
                        index != 0 && data is ELKSpacer -> {
                            if (index - 1 == prevNotSpacer) {
                                spacers.add(index)
                            }
                            prevNotSpacer = index
                        }

                        else -> Unit
                    }
                }
                if (spacers.size == 0) {
                    return element
                }

                // Removing from the highest index down keeps the lower indices valid.
                spacers
                    .sortedDescending()
                    .forEach {
                        list.removeAt(it)
                    }
                // Removal can leave new edge or adjacent spacers, so passes repeat until one marks
                // nothing.
                return removeSpacers(element.replaceWidgets(list.toList()))
            }
            return element
        }
    }

    /**
     * A container is loaded only if every child is loaded, and an empty child list counts as
     * loaded. Missing widgets both inline and in configService give false. A leaf with a key is
     * true only when mapFill holds false for it, and an absent entry also yields false. isFill is
     * used only when the key is null.
     */
    fun hasWidgetsLoaded(
        element: ELKData,
        mapFill: HashMap<String, Boolean>
    ): Boolean =
        when (element) {
            is ELKRoot,
            is ELKColumn,
            is ELKRow,
            is ELKStack,
            is ELKCarousel,
            is ELKCard -> {
                val widgets = element.widgets
                    ?: configService.elkRootsState.value[keyOf(element)]?.widgets
                widgets?.all { hasWidgetsLoaded(it, mapFill) } ?: false
            }

            is ELKText,
            is ELKImage,
            is ELKButton,
            is ELKIcon,
            is ELKDivider,
            is ELKBadge,
            is ELKSpacer,
            is ELKTimer,
            is ELKLink,
            is ELKOfferMedium,
            is ELKCheckbox,
            is ELKProgress,
            is ELKCustomElement -> {
                keyOf(element)
                    ?.let {
                        mapFill[it] == false
                    }
                    ?: element.isFill
            }

            else -> throw NoWhenBranchMatchedException()
        }

    /**
     * Проверяет, заполнены ли все элементы виджета.
     * @param element - сам виджет
     * @param mapFill - признаки заполненности элементов по ключу
     * @param elkRootsMap - данные для корневых элементов
     */
    fun isWidgetFilled(
        element: ELKData,
        mapFill: HashMap<String, Boolean>,
        elkRootsMap: HashMap<String, ELKData>
    ): Boolean {
        // A root is unfilled until its data appears in elkRootsMap under its key.
        if (element is ELKRoot && !elkRootsMap.containsKey(keyOf(element))) {
            return false
        }

        // отмеченный элемент считается заполненным, только если сам не помечен как isFill
        if (element !is ELKRoot) {
            // A match on either the key or the element's string form counts as a mark.
            val isElementFill =
                mapFill[keyOf(element)] == true || mapFill[element.toString()] == true
            if (isElementFill) {
                return !element.isFill
            }
        }

        // Spacers never affect the result. An empty remaining list gives true, and no widgets
        // found anywhere gives false.
        val widgetChild = (element.widgets
            ?: configService.elkRootsState.value[keyOf(element)]?.widgets)
            ?.filter { it !is ELKSpacer }

        if (widgetChild != null) {
            val isAllChildFilled =
                widgetChild.all { isWidgetFilled(it, mapFill, elkRootsMap) }
            return isAllChildFilled
        }
        return false
    }
}

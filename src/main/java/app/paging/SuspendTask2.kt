/*
 * Groups many unrelated suspend bodies in one class and picks one per instance by case number. The
 * private constructor stores that number and up to four captured values, and each public
 * constructor puts its arguments into fixed slots. invoke(receiver) switches on caseId, casts the
 * slots back to the types that case expects, and runs the body. When a body needs a receiver, it
 * treats it as a FlowCollector or CoroutineScope. The continuation arguments are accepted but
 * never stored, so an instance carries only its case number and slots.
 */
package app.paging

import android.graphics.Rect
import android.view.ScrollCaptureSession
import app.account.PhoneBook
import app.address.DeliveryAddressState
import app.address.DeliveryAddressViewModel
import app.address.FillAddressEvent
import app.address.SavedAddressAction
import app.address.saved.SavedAddress
import app.address.saved.SavedAddresses
import app.analytics.AnalyticsReason
import app.analytics.AnalyticsReporter
import auth.codeconfirm.CodeConfirmViewModel
import app.auth.code.CodeRequestFailed
import app.auth.code.ResendTimer
import app.bonus.levels.GetBonusLevels
import app.bonus.levels.ui.BonusLevelsLoadFailed
import app.bonus.levels.ui.BonusLevelsMapper
import app.bonus.levels.ui.BonusLevelsState
import app.bonus.levels.ui.BonusLevelsViewModel
import app.bonus.rules.BonusRulesLoadFailed
import app.bonus.rules.BonusRulesMapper
import app.bonus.rules.BonusRulesState
import app.bonus.rules.BonusRulesViewModel
import app.bonus.rules.GetBonusRules
import app.capture.ScrollCaptureHandler
import app.cards.CardSelectionState
import app.cards.CardSelectionViewModel
import app.cards.CloseCardSelection
import app.catalog.CatalogViewModel
import app.catalog.model.CatalogCategory
import app.catalog.model.CatalogSection
import app.catalog.request.CatalogRequest
import app.channeltasks.ChannelTask
import app.channeltasks.ScopeCallback
import app.config.AppVersion
import app.database.DatabaseContexts
import app.delivery.DeliveryPointItem
import app.delivery.DeliveryTask
import app.delivery.DeliveryViewModel
import app.delivery.JsonHandler
import app.delivery.data.DeliveryPointDetails
import app.delivery.data.DeliveryType
import app.flowtasks.FlowTask
import app.frame.FrameTask
import app.geometry.IntBounds
import app.graphics.toAndroidRect
import app.items.FaqEntry
import app.items.FaqItem
import app.dispatch3.ImageItem
import app.items.IndexedTextItem
import app.dispatch3.ListItem
import app.items.PrivilegeItem
import app.items.TextItem
import app.loading.LoadFinished
import app.loading.LoadPartTask
import app.loading.ParallelLoader
import app.log.AppLog
import app.network.ApiError
import app.network.ApiResult
import app.network.ApiSuccess
import app.priority.ScrollPriority
import app.remote.JsonEndpoint
import app.res.Dimens
import app.res.Insets
import app.res.PlainText
import app.res.ResText
import app.res.UrlImage
import app.scroll.ScrollAnimationState
import app.scroll.ScrollRequestNode
import app.scroll.ScrollSpec
import app.state.FrameClocks
import app.state.ObservableState
import app.state.ScopeFunction
import app.state.ScrollStepTask
import app.storage.KeyValueStorage
import app.storage.StorageTask
import app.stores.StoreSearchRepository
import app.stores.list.StoreListRenderer
import app.stores.request.Coordinates
import app.stores.request.ProductItem
import app.stores.request.StoreFilters
import app.stores.request.StoreSearchRequest
import app.stores.selection.StoreFilterType
import app.stores.selection.StoreSelectionState
import app.events3.StoreSelectionViewModel
import app.swipe.AnimSpec
import app.swipe.IndicatorState
import app.swipe.PredicateTask
import app.swipe.SwipeState
import app.text.TextBlock
import java.io.BufferedReader
import java.io.InputStreamReader
import java.util.concurrent.CancellationException
import java.util.function.Consumer
import javax.net.ssl.HttpsURLConnection
import kotlin.coroutines.Continuation
import kotlin.coroutines.coroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.job
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import org.json.JSONObject
import ru.zenvenix.R
import ru.zenvenix.data.network.response.common.ProductType
import ru.zenvenix.ui.main.addresses.map.model.DeliveryAddressInputs
import ru.zenvenix.ui.main.addresses.search.model.AddressSearchResult
import ru.zenvenix.ui.main.catalog.catalog.model.CatalogQuery
import ru.zenvenix.utils.location.LatLong

// Several suspend bodies selected by caseId; captured values are kept in spillC..spillF.
class SuspendTask2 private constructor(
    private val caseId: Int,
    private val spillC: Any?,
    private val spillD: Any?,
    private val spillE: Any?,
    private val spillF: Any?,
) {
    /**
     * Builds the swipe case 18. The target goes to spillC, the swipe state to spillD, the
     * animation spec holder to spillE and the listener holder to spillF.
     */
    constructor(
        target: Any?,
        swipeState: SwipeState,
        spec: ObservableState<*>,
        listener: ObservableState<*>,
        continuation: Continuation<*>?,
    ) : this(18, target, swipeState, spec, listener)

    /**
     * Builds the store-results case 7. spillC stays null, the shared last-value ref goes to
     * spillD, the repository to spillE and the renderer to spillF.
     */
    constructor(
        repository: StoreSearchRepository,
        renderer: StoreListRenderer,
        last: Ref.ObjectRef<Any?>,
        continuation: Continuation<*>?,
    ) : this(7, null, last, repository, renderer)

    /**
     * The first two arguments are swapped when stored: second goes to spillC and first to spillD.
     * Case 6 relies on this, reading the handler from spillD (first) and the session from spillC
     * (second). Cases 10, 12 and 13 follow the same pattern.
     */
    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?, continuation: Continuation<*>?, caseId: Int) :
        this(caseId, second, first, third, fourth)

    /**
     * Fills spillD, spillE and spillF in argument order and leaves spillC null. Case 4, for
     * example, reads the tracker, table ids and table names from these three slots in that order.
     */
    constructor(first: Any?, second: Any?, third: Any?, continuation: Continuation<*>?, caseId: Int) :
        this(caseId, null, first, second, third)

    /**
     * Only spillE and spillF are set, so the cases built here must not read spillC or spillD.
     */
    constructor(first: Any?, second: Any?, continuation: Continuation<*>?, caseId: Int) :
        this(caseId, null, null, first, second)

    /**
     * Only spillF is set. It is used by bodies such as 1, 2, 5, 14 and 16 that capture a single
     * object.
     */
    constructor(caseId: Int, captured: Any?, continuation: Continuation<*>?) :
        this(caseId, null, null, null, captured)

    /**
     * Builds the mutex case 3, with the mutex in spillE and the block in spillF.
     */
    constructor(mutex: Mutex, block: Function2<*, *, *>, continuation: Continuation<*>?) :
        this(3, null, null, mutex, block)

    /**
     * Most cases return Unit. Case 15 returns whatever the preference write returns, and case 19
     * returns null when its loop exits. Any caseId without its own branch, including 9, falls
     * through to the scroll body at the end.
     */
    suspend operator fun invoke(receiver: Any?): Any? {
        return when (caseId) {
            // Emits null downstream before the upstream flow produces anything, then forwards each
            // upstream value through ForwardingCollector.
            0 -> {
                val collector = receiver as FlowCollector<Any?>
                // This ref is passed to the forwarding collector together with the page handler
                // and the downstream collector, and it starts out null.
                val last = Ref.ObjectRef<Any?>()
                last.element = null
                collector.emit(null)
                (spillE as Flow<Any?>).collect(ForwardingCollector(last, spillF as PageFlowHandler, collector, 1))
                Unit
            }
            1 -> {
                val snapshot = spillF as PageSnapshot
                val scope = receiver as PageEventScope
                // The compare-and-set makes this flow single-use. The first collection flips false
                // to true and continues. Any later collection sees true, so the check throws
                // IllegalStateException with the message below.
                check(snapshot.collected.compareAndSet(false, true)) {
                    "Attempt to collect twice from pageEventFlow, which is an illegal operation. Did you forget to call Flow<PagingData<*>>.cachedIn(coroutineScope)?"
                }
                scope.launch(block = FlowTask(snapshot, scope, null, 5))
                // A capacity of 0 makes this a rendezvous channel, so a send suspends until the
                // ChannelTask launched next receives it.
                val channel = Channel<Any?>(0)
                scope.launch(block = FlowTask(snapshot, channel, null, 6))
                scope.launch(block = ChannelTask(channel, snapshot, null, 4))
                // The snapshot must be ready before the refresh status is read below, otherwise
                // the state holder could be inspected too early.
                snapshot.awaitReady()
                val holder = snapshot.stateHolder
                val status = holder.mutex.withLock {
                    // The status is read under the holder's mutex so it is consistent with writers
                    // that use the same lock.
                    holder.state.loadStates.get(LoadKind.REFRESH)
                }
                // A load starts only when the refresh status is not a LoadStatusMarker, so an
                // existing marker suppresses the new load.
                if (status !is LoadStatusMarker) {
                    snapshot.startLoad(scope)
                }
                Unit
            }
            2 -> {
                val collector = receiver as FlowCollector<Any?>
                val holder = (spillF as PageSnapshot).stateHolder
                // Takes a snapshot of all load states under the holder's mutex and emits it once
                // as a single LoadStatesEvent.
                val states = holder.mutex.withLock {
                    holder.state.loadStates.snapshot()
                }
                collector.emit(LoadStatesEvent(states, null))
                Unit
            }
            3 -> {
                val mutex = spillE as Mutex
                val block = spillF
                // The mutex is held until coroutineScope returns, which happens only after every
                // child started by the block has finished. Another caller locking the same mutex
                // waits for all of that work.
                mutex.withLock {
                    coroutineScope(FlowTask(14, block, null))
                }
                Unit
            }
            4 -> {
                val collector = receiver as FlowCollector<Any?>
                val tableIds = spillE as IntArray
                val tracker = spillD as androidx.room.s1_2
                // The boolean call on tableIds gates a one-off block that runs under withContext,
                // using the context DatabaseContexts picks for the tracker. The finally below
                // calls the paired method with the same ids.
                if (tracker.h.a(tableIds)) {
                    val context = DatabaseContexts.coroutineContextFor(tracker.a_4, false)
                    withContext(context, androidx.room.MultiCaseCoroutineBlock(0, tracker, null))
                }
                // Only leaves by throwing; the table registration is always released.
                try {
                    val ref = Ref.ObjectRef<Any?>()
                    // The ref, the downstream collector, the table names and the ids are handed to
                    // the tracker's call before the throw on the next line.
                    tracker.i.a(androidx.room.l1_2(ref, collector, spillF as Array<String>, tableIds, 0))
                    throw androidx.fragment.app.g0_2(9)
                } finally {
                    tracker.h.b(tableIds)
                }
            }
            5 -> {
                val viewModel = spillF as CardSelectionViewModel
                val flags = viewModel.cardFlags
                val repository = viewModel.repository
                val done = CloseCardSelection
                // Every path in this case ends by sending CloseCardSelection. The early returns
                // skip the API call when there is no state, no chosen card, or the chosen card is
                // already selected.
                val state = viewModel.state as CardSelectionState?
                if (state == null) {
                    viewModel.sendEvent(done)
                    return Unit
                }
                val selectedId = state.selectedCardId
                if (selectedId == null) {
                    viewModel.sendEvent(done)
                    return Unit
                }
                val cards = repository.cards.firstOrNull()
                // Picks the id of the first card marked selected in the repository's first emitted
                // list. The result is null if there is no list or no selected card.
                val currentId = cards?.firstOrNull { it.isSelected }?.id
                // For example, if the chosen id is "A" and card "A" is already selected, the
                // screen closes without calling the API.
                if (selectedId == currentId) {
                    viewModel.sendEvent(done)
                    return Unit
                }
                // "newCard" is a sentinel, not a real card id. It records the request in flags and
                // closes without calling selectCard.
                if (selectedId == "newCard") {
                    flags.newCardRequested = true
                    viewModel.selectionHandled = true
                    viewModel.sendEvent(done)
                    return Unit
                }
                val loadingState = viewModel.state as CardSelectionState?
                if (loadingState != null) {
                    // The same state object is marked as loading and then set again, so observers
                    // see the change before the network call.
                    loadingState.isLoading = true
                }
                viewModel.setState(loadingState)
                // newCardRequested is cleared only on ApiSuccess. On any other result the flag
                // keeps its value, but loading is still reset and the screen still closes.
                val result = repository.api.selectCard(selectedId)
                if (result is ApiSuccess) {
                    flags.newCardRequested = false
                }
                val readyState = viewModel.state as CardSelectionState?
                if (readyState != null) {
                    readyState.isLoading = false
                }
                viewModel.setState(readyState)
                viewModel.selectionHandled = true
                viewModel.sendEvent(done)
                Unit
            }
            6 -> {
                val handler = spillD as ScrollCaptureHandler
                val session = spillC as ScrollCaptureSession
                val rect = spillE as Rect
                // Converts the Android Rect to IntBounds in left, top, right, bottom order. The
                // captured bounds are then returned through the consumer as an Android Rect.
                val bounds = IntBounds(rect.left, rect.top, rect.right, rect.bottom)
                val captured = handler.capture(session, bounds)
                (spillF as Consumer<Rect>).accept(toAndroidRect(captured))
                Unit
            }
            7 -> {
                val scope = receiver as CoroutineScope
                val results = (spillE as StoreSearchRepository).results
                val renderer = spillF as StoreListRenderer
                val last = spillD as Ref.ObjectRef<Any?>
                // Collects the repository's results for as long as this coroutine runs. Each value
                // goes to a ForwardingCollector that holds a scope-bound callback, the renderer
                // and the shared last-value ref.
                results.collect(ForwardingCollector(ScopeCallback(9, scope, renderer), renderer, last))
                Unit
            }
            8 -> {
                // A null result skips the list building and goes to the else branch, which logs
                // and sends BonusLevelsLoadFailed.
                val levels = (spillD as GetBonusLevels).load()
                val viewModel = spillE as BonusLevelsViewModel
                if (levels != null) {
                    val mapper = spillF as BonusLevelsMapper
                    val backgrounds = mapper.backgrounds
                    val notes = levels.notes
                    val resources = mapper.resources
                    // One corner radius, read once, is passed to every background created below.
                    val cornerRadius = resources.getDimension(R.dimen.bonus_cards_root_corner_radius).toFloat()
                    val items = ArrayList<Any?>()
                    for (level in levels.levels) {
                        // Each level produces an image item, then a text item, then one item per
                        // privilege, in that order.
                        val image: ListItem = ImageItem(
                            UrlImage(level.image ?: ""),
                            resources.getDimension(R.dimen.bonus_card_home_radius),
                        )
                        image.marginTop = Dimens.dp(8)
                        // The image has 16dp padding on the left, top and right and none at the
                        // bottom, so it sits directly above the level's text item.
                        image.padding = Insets(Dimens.dp(16), Dimens.dp(16), Dimens.dp(16), Dimens.dp(0))
                        // Only the image passes true as the first background flag. The text and
                        // privilege items pass false.
                        image.background = backgrounds.create(true, false, "#FFFFFF", cornerRadius)
                        items.add(image)
                        val text: ListItem = TextItem(TextBlock(PlainText(level.text ?: "")))
                        val noPrivileges = level.privileges.isNullOrEmpty()
                        // The text gets 16dp bottom padding only when the level has no privileges,
                        // because then it is the last item of that level.
                        text.padding = Insets(
                            Dimens.dp(16),
                            Dimens.dp(24),
                            Dimens.dp(16),
                            if (noPrivileges) Dimens.dp(16) else 0,
                        )
                        // The second background flag is true only for the item that ends the
                        // level. Here that is the text item when there are no privileges.
                        text.background = backgrounds.create(false, noPrivileges, "#FFFFFF", cornerRadius)
                        items.add(text)
                        // lastIndex is null when privileges is null. An empty list gives -1, but
                        // forEachIndexed then runs no iterations.
                        val lastIndex = level.privileges?.let { it.size - 1 }
                        level.privileges?.forEachIndexed { index, privilege ->
                            val spanned = mapper.html.parse(privilege.textHTML ?: "")
                            val item: ListItem = PrivilegeItem(spanned, privilege.icon ?: false)
                            // The first privilege gets 16dp top padding and the rest get 6dp. With
                            // three privileges, the tops are 16, 6, 6 and the bottoms are 0, 0,
                            // 16.
                            val top = if (index == 0) Dimens.dp(16) else Dimens.dp(6)
                            item.padding = Insets(
                                Dimens.dp(16),
                                top,
                                Dimens.dp(16),
                                if (lastIndex == null || index != lastIndex) 0 else Dimens.dp(16),
                            )
                            // Only the last privilege passes true as the second flag, matching its
                            // 16dp bottom padding.
                            item.background = backgrounds.create(
                                false,
                                lastIndex != null && index == lastIndex,
                                "#FFFFFF",
                                cornerRadius,
                            )
                            items.add(item)
                        }
                    }
                    val size = notes.size
                    notes.forEachIndexed { index, note ->
                        val item: ListItem = IndexedTextItem(note, index, size)
                        item.marginTop = if (index == 0) Dimens.dp(24) else Dimens.dp(4)
                        item.marginStart = Dimens.dp(12)
                        item.marginEnd = Dimens.dp(12)
                        items.add(item)
                    }
                    // The mutable list is copied with toList before being placed in the new state.
                    viewModel.setState(BonusLevelsState(items.toList()))
                } else {
                    AppLog.error(IllegalStateException("Data is null"))
                    viewModel.sendEvent(BonusLevelsLoadFailed)
                }
                Unit
            }
            10 -> {
                val viewModel = spillD as DeliveryViewModel
                val repository = viewModel.repository
                val type = spillC as DeliveryType
                // The body is null when the point has no pointData. That null is passed to
                // saveDeliveryPoint as it is.
                val body = (spillE as DeliveryPointDetails).pointData?.toBody()
                val pointId = (spillF as DeliveryPointItem).id
                repository.saveDeliveryPoint(type, pointId, body)
                // The follow-up DeliveryTask launches only after saveDeliveryPoint returns. If the
                // save throws, it is never launched.
                viewModel.launchTask(DeliveryTask(viewModel, null, 7), 1)
                Unit
            }
            11 -> {
                val viewModel = spillD as StoreSelectionViewModel
                // With no current filter options, every filter lookup gets an empty list and all
                // three flags below are false.
                val filters = viewModel.filterOptions.current() ?: emptyList()
                val repository = viewModel.storeRepository
                val available = viewModel.findFilter(filters, StoreFilterType.ALL_AVAILABLE)
                val availableSelected = available != null && available.isSelected
                val allTime = viewModel.findFilter(filters, StoreFilterType.ALL_TIME)
                val allTimeSelected = allTime != null && allTime.isSelected
                val today = viewModel.findFilter(filters, StoreFilterType.GET_TODAY)
                // A flag is true only when its filter exists and is selected, so a missing filter
                // counts as not selected.
                val todaySelected = today != null && today.isSelected
                val storeFilters = StoreFilters(availableSelected, allTimeSelected, todaySelected)
                val products = viewModel.args.products.map { product ->
                    val type = if (product.isBundle) ProductType.BUNDLE else ProductType.PRODUCT
                    ProductItem(product.id, product.priceId, product.quantity, type)
                }
                val address = (viewModel.state as StoreSelectionState?)?.address?.value
                // The coordinates are null when there is no state or no location, and the request
                // is built with that null.
                val location = (viewModel.state as StoreSelectionState?)?.location?.let {
                    Coordinates(it.latitude, it.longitude)
                }
                val request = StoreSearchRequest(storeFilters, products, location, address)
                // The string in spillE is passed as the second argument to search. The callback in
                // spillF runs only after search returns without throwing.
                repository.search(request, spillE as String)
                (spillF as () -> Any?).invoke()
                Unit
            }
            12 -> {
                val onError = spillF as ErrorCallback
                try {
                    val connection = (spillD as JsonEndpoint).url.openConnection() as HttpsURLConnection
                    try {
                        connection.requestMethod = "GET"
                        connection.setRequestProperty("Accept", "application/json")
                        // Every header key and value is cast to String. A non-string entry throws
                        // ClassCastException, which the outer catch turns into an onError call.
                        for ((key, value) in spillC as Map<*, *>) {
                            connection.setRequestProperty(key as String, value as String)
                        }
                        val responseCode = connection.responseCode
                        // Only 200 counts as success. Any other code, including other 2xx codes,
                        // produces the "Bad response code" message.
                        if (responseCode == 200) {
                            val inputStream = connection.inputStream
                            val reader = BufferedReader(InputStreamReader(inputStream))
                            val builder = StringBuilder()
                            try {
                                while (true) {
                                    // readLine drops line terminators, so the lines are joined
                                    // without separators before JSON parsing.
                                    val line = reader.readLine() ?: break
                                    builder.append(line)
                                }
                            } finally {
                                // The reader and the stream are closed even if reading fails. Any
                                // read exception still reaches the outer catch.
                                reader.close()
                                inputStream.close()
                            }
                            val json = JSONObject(builder.toString())
                            (spillE as JsonHandler).invoke(json)
                            return Unit
                        }
                        onError.invoke("Bad response code: $responseCode")
                        Unit
                    } finally {
                        // The connection is disconnected on every path, including success, bad
                        // codes and exceptions.
                        connection.disconnect()
                    }
                } catch (e: Exception) {
                    // Any exception from opening, reading, parsing or the handler itself is
                    // reported once through onError. The exception's message is used when present,
                    // otherwise its toString.
                    onError.invoke(e.message ?: e.toString())
                    Unit
                }
            }
            13 -> {
                val sections = spillF as ArrayList<CatalogSection>
                val viewModel = spillD as CatalogViewModel
                // The request uses only the category id and passes null as its second argument.
                val request = CatalogRequest((spillC as CatalogCategory).id, null)
                val response = viewModel.loadCatalog(request)
                // A null response leaves the sections list and the screen unchanged. On success
                // the section is appended and the whole list is reassigned before rendering.
                if (response != null) {
                    sections.add(CatalogSection(spillE as CatalogQuery, response.content))
                    val sectionsState = viewModel.sectionsState
                    sectionsState.sections = sections
                    viewModel.render()
                }
                Unit
            }
            14 -> {
                val loader = spillF as ParallelLoader
                val scope = receiver as CoroutineScope
                // Both parts start concurrently in the receiver scope, and each is awaited in
                // turn.
                val first = scope.async(block = LoadPartTask(loader, null, 0))
                val second = scope.async(block = LoadPartTask(loader, null, 1))
                first.await()
                second.await()
                // The finished status is set only after both parts complete. If either await
                // throws, the status is never set.
                loader.status.value = LoadFinished
                Unit
            }
            15 -> incrementCounter()
            16 -> applyAddressSelection()
            17 -> populateAnalyticsProperties()
            18 -> {
                val target = spillC
                val swipeState = spillD as SwipeState
                // When the target already equals the current value, the method returns without
                // animating or notifying the listener.
                if (target == swipeState.currentValueState.value) {
                    return Unit
                }
                val spec = (spillE as ObservableState<*>).value as AnimSpec
                swipeState.animateTo(target, spec)
                // The listener is read after the animation finishes and receives the offset at
                // that moment. A null listener is skipped.
                val listener = (spillF as ObservableState<*>).value as ((Any?) -> Any?)?
                listener?.invoke(swipeState.offset())
                Unit
            }
            19 -> observeRetryState(receiver)
            20 -> buildFaqItems()
            else -> {
                val node = spillD as ScrollRequestNode
                val requests = node.requests
                val job = (receiver as CoroutineScope).coroutineContext.job
                var cancellation: CancellationException? = null
                // isAnimating stays true for the whole scroll, and waiting requests are resumed
                // only when the scroll completes normally.
                try {
                    node.isAnimating = true
                    val step = ScrollStepTask(spillE as ScrollAnimationState, node, spillF as ScrollSpec, job, null)
                    node.scrollable.scroll(ScrollPriority.Default, step)
                    requests.resumeAll()
                } catch (e: CancellationException) {
                    // The cancellation is kept so the finally block can pass it to requests.finish
                    // before it is rethrown.
                    cancellation = e
                    throw e
                } finally {
                    node.isAnimating = false
                    // On normal completion, or on an exception other than cancellation, finish
                    // receives null. In every case the animating and pending flags are cleared.
                    requests.finish(cancellation)
                    node.hasPendingRequest = false
                }
                Unit
            }
        }
    }

    private suspend fun incrementCounter(): Any? {
        val storage = spillE as KeyValueStorage
        // The stored counters are read on Dispatchers.IO before being copied into a mutable map.
        val stored = withContext(Dispatchers.IO, StorageTask(storage, null, 4)) as Map<String, Int>
        val counts = stored.toMutableMap()
        val key = spillF as String
        // A missing key starts from 0. For example, {"a": 2} with key "a" becomes 3, and a new key
        // "b" becomes 1.
        counts[key] = (counts[key] ?: 0) + 1
        val json = storage.gson.value.toJson(counts)
        // The whole map is serialized back to JSON under COUNTERS_KEY, and the result of put is
        // returned to invoke.
        return storage.preferences.put(KeyValueStorage.COUNTERS_KEY, json)
    }

    private suspend fun applyAddressSelection(): Any? {
        val viewModel = spillF as DeliveryAddressViewModel
        val action = viewModel.arguments.action
        var inputs: DeliveryAddressInputs? = null
        if (action is SavedAddressAction) {
            val saved = viewModel.savedAddresses.data.value as SavedAddresses?
            if (saved != null) {
                // getOrNull means an out-of-range index leaves inputs null instead of throwing.
                val address = saved.items.getOrNull(action.index) as SavedAddress?
                if (address != null) {
                    val location = LatLong(address.latitude, address.longitude)
                    // Only the address text and coordinates come from the saved entry. The three
                    // middle fields are empty strings.
                    val result = AddressSearchResult(address.address, "", "", "", location)
                    inputs = DeliveryAddressInputs(result, address.apartment, address.entrance, address.floor, address.intercom)
                }
            }
        }
        // The state is rebuilt for every action. FillAddressEvent is sent only when a saved
        // address was resolved.
        val newState = viewModel.buildState(action, inputs)
        viewModel.setState(newState as DeliveryAddressState)
        if (inputs != null) {
            viewModel.sendEvent(FillAddressEvent(inputs))
        }
        return Unit
    }

    private suspend fun populateAnalyticsProperties(): Any? {
        val reporter = spillF as AnalyticsReporter
        val storage = reporter.storage
        // userPhones is written only for AUTH_EXIT, as the phones joined with ", ". For example,
        // ["1", "2"] becomes "1, 2".
        if ((spillE as AnalyticsReason) == AnalyticsReason.AUTH_EXIT) {
            AnalyticsReporter.client().properties["userPhones"] =
                (reporter.phoneSource as PhoneBook).phones.toList().joinToString(", ")
        }
        // The stored phone is read on Dispatchers.IO. When it is null, userPhone is not written.
        val phone = withContext(Dispatchers.IO, StorageTask(storage, null, 9)) as String?
        if (phone != null) {
            AnalyticsReporter.client().properties["userPhone"] = phone
        }
        // Version name, version code and installation id are written on every call, whatever the
        // reason.
        AnalyticsReporter.client().properties["versionName"] = AppVersion.current.versionName
        AnalyticsReporter.client().properties["versionCode"] = AppVersion.current.versionCode
        val properties = AnalyticsReporter.client().properties
        properties["appInstallationId"] = storage.getInstallationId()
        return Unit
    }

    private suspend fun observeRetryState(receiver: Any?): Any? {
        val scope = receiver as CoroutineScope
        val progress = Ref.FloatRef()
        // The shared progress starts at 1 and is passed by reference to each frame task.
        progress.element = 1.0f
        while (true) {
            val frameBlock = FrameTask(spillE as ObservableState<*>, spillF as IndicatorState, progress, scope, 3)
            // This check is the loop's only exit. When the context contains the checked element,
            // a_2.c() is called and the method returns null.
            if (coroutineContext[androidx.compose.ui.platform.y1_2.a] != null) {
                com.google.android.gms.internal.measurement.a_2.c()
                return null
            }
            // Each pass runs one frame task through the frame clock taken from the current
            // context.
            FrameClocks.of(coroutineContext).withFrame(frameBlock)
            // Wait for the next matching value once progress has dropped to zero.
            if (progress.element == 0.0f) {
                flow(androidx.compose.ui.platform.a3_2(ScopeFunction(scope, 15), null))
                    .first(PredicateTask(2, null))
            }
        }
    }

    private suspend fun buildFaqItems(): Any? {
        val rules = (spillD as GetBonusRules).load()
        val viewModel = spillE as BonusRulesViewModel
        if (rules != null) {
            val mapper = spillF as BonusRulesMapper
            val items = ArrayList<Any?>()
            // The rules title item always comes first, followed by one FAQ item per entry in
            // order.
            items.add(TextItem(TextBlock(ResText(R.string.bonus_program_rules_title))))
            for (response in rules.faq) {
                // A missing title or body becomes an empty string, so every FAQ entry still
                // produces an item.
                val title = response.title ?: ""
                val spanned = mapper.html.parse(response.textHTML ?: "")
                items.add(FaqItem(FaqEntry(title, spanned)))
            }
            viewModel.setState(BonusRulesState(items.toList()))
        } else {
            // Unlike the levels case, a null result is logged as a plain message rather than an
            // exception. BonusRulesLoadFailed is then sent.
            AppLog.message("Data is null")
            viewModel.sendEvent(BonusRulesLoadFailed)
        }
        return Unit
    }
}

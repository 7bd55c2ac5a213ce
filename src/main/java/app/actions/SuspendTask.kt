/*
 * Runs many unrelated coroutine bodies from one suspend-lambda class, with an integer index fixed
 * at construction choosing which body runs. A caller builds an instance with the index and up to
 * two captured values, then calls it as a two-argument function whose second argument is the
 * continuation. create copies the captured values into a fresh instance, and for some indices it
 * also stores the call argument as the receiver. invokeSuspend then starts runTask on the first
 * step. runTask switches on the index, so a new body needs a branch there and, if it takes a
 * receiver, an entry in create.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")
@file:OptIn(FlowPreview::class)

package app.actions

import android.net.Uri
import android.util.Log
import android.view.View
import androidx.compose.ui.R as ComposeR
import androidx.compose.ui.platform.b2_2
import androidx.compose.ui.platform.c3_2
import androidx.compose.ui.platform.y2_2
import androidx.lifecycle.LifecycleCoroutineScopeImpl
import androidx.lifecycle.i0_2
import androidx.lifecycle.j0_2
import androidx.lifecycle.q0_2
import androidx.room.s1_2
import app.paging.f1_2
import app.paging.h1_2
import app.paging.i1_2
import app.paging.k1_2
import app.paging.l3
import app.paging.r0_2
import app.paging.y1_2
import api.DetailsResponse
import auth.ConfirmResponse
import badges.Badge
import base.SendingObserver
import blocks.BlockAction
import blocks.OrderBlocks
import cards.ProductCard
import cards.ProductCards
import clicks.HeaderClickHandler
import com.google.android.gms.common.internal.Preconditions
import app.net.AppConfig
import auth.codeconfirm.CodeConfirmViewModel
import confirm.ConfirmCompleted
import confirm.ConfirmFillProfile
import confirm.ConfirmFirstLogin
import coupons.CouponErrorEvent
import coupons.CouponInput
import coupons.CouponRefresh
import coupons.CouponViewModel
import app.prefs.migration.l0_2
import app.prefs.migration.v0_2
import details.DetailsOpened
import details.DetailsState
import details.DetailsViewModel
import errors.ErrorReporter
import favorites.FavoriteEvent
import favorites.FavoriteState
import favorites.FavoriteToggled
import favorites.FavoriteViewModel
import formatting.Dates
import handlers.OrderCallbacks
import session.b1_2
import session.c1_2
import session.e1_2
import session.k0_2
import session.s0_2
import items.HeaderItem
import items.ListItem
import items.ProductItem
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.consumeAsFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.takeWhile
import kotlinx.coroutines.flow.withIndex
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import mappers.OrderHeaderClick
import mappers.ProductClick
import network.ApiError
import network.ApiResult
import network.ApiSuccess
import app.orders.DeliveryType
import orders.Order
import app.orders.OrderStatus
import products.OrderProduct
import app.callbacks2.d2_2
import app.callbacks2.n1_2
import repository.SearchQueries
import ru.zenvenix.R
import search.FlowRelay
import search.SearchCombine
import search.SearchHandler
import app.search.SearchViewModel
import statuses.StatusBadgeStyle
import summary.OrderSummary
import ui.Dimens
import app.state4.FormattedText
import ui.Paddings
import app.state4.ResourceText
import timer.u1_2

/**
 * Coroutine body shared by several screens and libraries; [taskIndex] selects which body runs.
 */
class SuspendTask : SuspendLambda, Function2<Any?, Any?, Any?> {

    /**
     * Step of the two-state machine in invokeSuspend: 0 before the body starts, 1 once it has been
     * started. Any other value makes a resume throw.
     */
    @JvmField
    var resumePoint: Int = 0

    /**
     * Selects the branch in both create and runTask, and every copy made by create keeps it.
     */
    @JvmField
    val taskIndex: Int

    /**
     * Value captured at construction; each branch of runTask casts it to the type that branch
     * expects.
     */
    @JvmField
    val secondArg: Any?

    @JvmField
    var firstArg: Any? = null

    /**
     * Always builds body 18: the block to call goes in firstArg and the data it is called with
     * goes in secondArg.
     */
    constructor(
        block: Function2<Any?, Any?, Any?>,
        data: d4.d_2,
        continuation: Continuation<Any?>?,
    ) : super(2, continuation) {
        taskIndex = 18
        firstArg = block
        secondArg = data
    }

    /**
     * Leaves firstArg null; create fills it later with the call argument for the indices that take
     * a receiver.
     */
    constructor(taskIndex: Int, secondArg: Any?, continuation: Continuation<Any?>?) : super(2, continuation) {
        this.taskIndex = taskIndex
        this.secondArg = secondArg
    }

    /**
     * General form used for the remaining indices; both captured values are kept and taskIndex
     * comes last.
     */
    constructor(
        firstArg: Any?,
        secondArg: Any?,
        continuation: Continuation<Any?>?,
        taskIndex: Int,
    ) : super(2, continuation) {
        this.taskIndex = taskIndex
        this.firstArg = firstArg
        this.secondArg = secondArg
    }

    /**
     * Builds a new instance for each call, so every run has its own resumePoint starting at 0 and
     * never shares progress with the template instance.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val continuation = completion as Continuation<Any?>
        return when (taskIndex) {
            // These bodies read only secondArg, so firstArg is not carried over.
            0, 1, 20 -> SuspendTask(taskIndex, secondArg, continuation)
            // These bodies take the invocation argument as their receiver.
            2, 4, 9, 10, 11, 14, 16, 19 -> SuspendTask(taskIndex, secondArg, continuation).also { it.firstArg = value }
            // Goes through the dedicated constructor, which sets the index back to 18 by itself.
            18 -> SuspendTask(firstArg as Function2<Any?, Any?, Any?>, secondArg as d4.d_2, continuation)
            else -> SuspendTask(firstArg, secondArg, continuation, taskIndex)
        }
    }

    /**
     * p2 is the completion continuation. The result is either the body's value or the suspension
     * marker returned by invokeSuspend.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1, p2 as Continuation<*>) as SuspendTask).invokeSuspend(Result.success(Unit))

    /**
     * The first call starts the body, and a later resume can only deliver the body's final result.
     */
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        return when (resumePoint) {
            0 -> {
                // A failure passed in before the start is rethrown here, so the body never runs.
                result.getOrThrow()
                // The step is advanced before the body starts, so the body's completion resume
                // lands in branch 1 and never restarts it.
                resumePoint = 1
                // runTask is wrapped in a suspend lambda and started with this instance as its
                // completion; its value comes back at once if it never suspends.
                val body: suspend () -> Any? = { runTask() }
                body.startCoroutineUninterceptedOrReturn(this)
            }
            // The body finished after suspending; its result completes this continuation.
            1 -> result.getOrThrow()
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
    }

    /**
     * Each branch casts the captured values to the types it needs, and most branches return Unit.
     */
    private suspend fun runTask(): Any? {
        return when (taskIndex) {
            // Loads one order and turns it into the flat item list shown by the order screen. The
            // list has a header, delivery or pickup blocks, support, the product composition, a
            // summary and a footer.
            0 -> {
                val viewModel = secondArg as OrderDetailsViewModel
                // A fresh state stands in when the view model has none, and the built list is
                // written to it.
                val currentState = viewModel.state as OrderDetailsState? ?: OrderDetailsState()
                // Both outcomes end by clearing the loading flag; only the error path also reports
                // the error.
                when (val result = viewModel.ordersRepository.getOrder(viewModel.orderId) as ApiResult<*>) {
                    is ApiSuccess<*> -> {
                        val order = result.data as Order?
                        if (order != null) {
                            val totals = order.totals
                            // The order is stored on the view model before any click handler is
                            // built from it.
                            viewModel.order = order
                            val mappers = viewModel.mappers
                            // One shared callback object feeds every click and block action in the
                            // list.
                            val actions = OrderCallbacks(viewModel, 1)
                            val products = order.products
                            val customer = order.customer
                            val createdAt = order.createdAt
                            val number = order.number
                            val statusInfo = order.statusInfo
                            val status = statusInfo.status
                            val delivery = order.delivery
                            val deliveryType = delivery.type
                            val restaurant = delivery.restaurant
                            val list: ArrayList<Any?>
                            // The pickup and delivery layouts differ in their mapper, their middle
                            // blocks and the codes passed to the click and summary handlers. For
                            // example, pickup uses header code 8 and summary action 3, while
                            // delivery uses 7 and 1.
                            if (deliveryType == DeliveryType.SELF_PICKUP) {
                                val mapper = mappers.pickupMapper
                                list = ArrayList()
                                val headerClick = OrderHeaderClick(actions, 1)
                                val headerItems = ArrayList<Any?>()
                                val title = FormattedText(R.string.checkout_order_number, arrayOf<Any?>(number))
                                // When the date cannot be formatted, the raw createdAt value is
                                // shown instead.
                                val formattedDate = Dates.format(createdAt) ?: createdAt
                                val statusView = mapper.statusFormatter.format(statusInfo, StatusBadgeStyle)
                                val header = HeaderItem(title, formattedDate, statusView)
                                header.onClick = HeaderClickHandler(8, headerClick, order)
                                header.padding = Paddings(Dimens.dp(16), Dimens.dp(8), Dimens.dp(16), 0, 8)
                                headerItems.add(header)
                                // Each section is decorated on its own before it is appended, so
                                // decoration never spans two sections.
                                mapper.decorate(headerItems)
                                list.addAll(headerItems)
                                // Pickup blocks appear only when the order names a restaurant.
                                if (restaurant != null) {
                                    val pickupItems = mapper.pickupBlocks(
                                        deliveryType, restaurant, customer.name, delivery.time, BlockAction(actions, 2),
                                    )
                                    mapper.decorate(pickupItems)
                                    list.addAll(pickupItems)
                                }
                                // Fall back to the general support line when the restaurant has no phone.
                                val phone = restaurant?.phone.let {
                                    // A null restaurant gives a null phone here, so it also takes
                                    // the support number.
                                    if (it.isNullOrEmpty()) AppConfig.current.supportPhone else it
                                }
                                val supportItems = OrderBlocks.supportBlocks(phone, actions)
                                mapper.decorate(supportItems)
                                list.addAll(supportItems)
                                val compositionItems = ArrayList<Any?>()
                                val compositionTitle = OrderBlocks.sectionTitle(R.string.checkout_order_composition)
                                compositionTitle.padding = Paddings(Dimens.dp(16), Dimens.dp(16), Dimens.dp(16), 0, 8)
                                compositionItems.add(compositionTitle)
                                // index == 0 flags only the first product card.
                                products.forEachIndexed { index, product ->
                                    val card = ProductCards.create(
                                        mapper.cardContext, product, index == 0, null, ProductClick(actions, product, 1),
                                        a5.a_2(10), null, null, null, false, false, null, false, 129828,
                                    )
                                    val quantity = product.quantity
                                    // The count badge exists only when a quantity is present; for
                                    // example, quantity 3 gives product_count formatted with 3.
                                    val badges: List<Any?> = if (quantity != null) {
                                        listOf(
                                            Badge(
                                                FormattedText(R.string.product_count, arrayOf<Any?>(quantity.toInt())),
                                                R.color.success_800,
                                            ),
                                        )
                                    } else {
                                        emptyList()
                                    }
                                    // The copy replaces the card's badges with the list built
                                    // above.
                                    val updatedCard = ProductCard.copyWith(card, badges, null, false, null, false, -33)
                                    val productItem: ListItem = ProductItem(updatedCard)
                                    productItem.padding = Paddings(Dimens.dp(16), Dimens.dp(16), Dimens.dp(16), 0, 8)
                                    compositionItems.add(productItem)
                                }
                                mapper.decorate(compositionItems)
                                list.addAll(compositionItems)
                                // The summary is marked inactive only for cancelled orders; every
                                // other status keeps it active.
                                val active = status != OrderStatus.CANCELLED
                                list.add(un.g_2.M(OrderSummary(totals, false, true, active, BlockAction(actions, 3))))
                                list.addAll(OrderBlocks.footerBlocks(order, actions))
                            } else {
                                // Delivery branch: the same section order as pickup, but with
                                // delivery type and address blocks in place of pickup blocks.
                                val mapper = mappers.deliveryMapper
                                list = ArrayList()
                                val headerClick = OrderHeaderClick(actions, 0)
                                val headerItems = ArrayList<Any?>()
                                val title = FormattedText(R.string.checkout_order_number, arrayOf<Any?>(number))
                                val formattedDate = Dates.format(createdAt) ?: createdAt
                                val statusView = mapper.statusFormatter.format(statusInfo, StatusBadgeStyle)
                                val header = HeaderItem(title, formattedDate, statusView)
                                header.onClick = HeaderClickHandler(7, headerClick, order)
                                header.padding = Paddings(Dimens.dp(16), Dimens.dp(8), Dimens.dp(16), 0, 8)
                                headerItems.add(header)
                                mapper.decorate(headerItems)
                                list.addAll(headerItems)
                                val deliveryItems = OrderBlocks.deliveryTypeBlocks(deliveryType, delivery.address)
                                mapper.decorate(deliveryItems)
                                list.addAll(deliveryItems)
                                // These details come from order-level fields rather than from the
                                // delivery object.
                                val detailsItems = OrderBlocks.deliveryDetailsBlocks(
                                    order.deliveryDate, order.deliveryAddress, customer.name, customer.phone,
                                    order.courierComment,
                                )
                                mapper.decorate(detailsItems)
                                list.addAll(detailsItems)
                                // Fall back to the general support line when the restaurant has no phone.
                                val phone = restaurant?.phone.let {
                                    if (it.isNullOrEmpty()) AppConfig.current.supportPhone else it
                                }
                                val supportItems = OrderBlocks.supportBlocks(phone, actions)
                                mapper.decorate(supportItems)
                                list.addAll(supportItems)
                                val compositionItems = ArrayList<Any?>()
                                val compositionTitle = OrderBlocks.sectionTitle(R.string.checkout_order_composition)
                                compositionTitle.padding = Paddings(Dimens.dp(16), Dimens.dp(16), Dimens.dp(16), 0, 8)
                                compositionItems.add(compositionTitle)
                                products.forEachIndexed { index, product ->
                                    val card = ProductCards.create(
                                        mapper.cardContext, product, index == 0, null, ProductClick(actions, product, 0),
                                        a5.a_2(9), null, null, null, false, false, null, false, 129828,
                                    )
                                    val quantity = product.quantity
                                    val badges: List<Any?> = if (quantity != null) {
                                        listOf(
                                            Badge(
                                                FormattedText(R.string.product_count, arrayOf<Any?>(quantity.toInt())),
                                                R.color.success_800,
                                            ),
                                        )
                                    } else {
                                        emptyList()
                                    }
                                    val updatedCard = ProductCard.copyWith(card, badges, null, false, null, false, -33)
                                    val productItem: ListItem = ProductItem(updatedCard)
                                    productItem.padding = Paddings(Dimens.dp(16), Dimens.dp(16), Dimens.dp(16), 0, 8)
                                    compositionItems.add(productItem)
                                }
                                mapper.decorate(compositionItems)
                                list.addAll(compositionItems)
                                val active = status != OrderStatus.CANCELLED
                                list.add(un.g_2.M(OrderSummary(totals, true, true, active, BlockAction(actions, 1))))
                                list.addAll(OrderBlocks.footerBlocks(order, actions))
                            }
                            // The new list replaces any earlier items rather than being merged
                            // with them.
                            currentState.items = list
                        }
                        // The state is read again, and a null state is passed to setState
                        // unchanged.
                        val state = viewModel.state as OrderDetailsState?
                        state?.isLoading = false
                        viewModel.setState(state)
                    }
                    is ApiError -> {
                        val state = viewModel.state as OrderDetailsState?
                        state?.isLoading = false
                        viewModel.setState(state)
                        ErrorReporter.report(result.error)
                    }
                }
                Unit
            }
            // Feeds the search pipeline until the coroutine is cancelled, because the query
            // StateFlow never completes.
            1 -> {
                val viewModel = secondArg as SearchViewModel
                val query: MutableStateFlow<*> = viewModel.query
                val repository = viewModel.searchRepository
                // Only building the source flow runs on the IO dispatcher; the collection below
                // does not.
                val source = withContext(Dispatchers.IO, SearchQueries(repository, null, 1)) as Flow<Any?>
                // Every change to the query or the source gives a combined value. Equal
                // consecutive values are dropped, and a value passes only after 300 ms with no
                // newer one, so typing "abc" quickly yields one search.
                combine(query, source, SearchCombine(3, 0, null))
                    .distinctUntilChanged()
                    .debounce(300L)
                    .collect(FlowRelay(0, SearchHandler(viewModel, 1), viewModel))
                Unit
            }
            // firstArg is the receiving collector, which create supplies from the call argument.
            2 -> {
                val collector = firstArg as FlowCollector<Any?>
                val lastIndex = Ref.IntRef()
                // Int.MIN_VALUE means that no index has been relayed yet.
                lastIndex.element = Int.MIN_VALUE
                (secondArg as a5.l_2).c
                    .takeWhile(a5.h_2(2, 0, null))
                    .collect(FlowRelay(collector, lastIndex))
                Unit
            }
            // withIndex pairs each value with its position, counting from 0.
            3 -> {
                (firstArg as Flow<Any?>).withIndex().collect(a5.k_2(secondArg as a5.l_2, 0))
                Unit
            }
            // Data starts with the fetcher's flow with a start action attached. Nulls are dropped,
            // and the rest are mapped and passed to the scope's collector.
            4 -> {
                val fetcher = secondArg as k1_2
                val scope = firstArg as l3
                val started = (fetcher.c.c as a5.o_2).onStart(f1_2(2, 0, null))
                val values = flow(a5.f0_2(started, h1_2(fetcher, null), null, 0)).filterNotNull()
                a5.g0_2.e(a5.d0_2(values, a5.p_2(1, fetcher, null), null, 1)).collect(i1_2(scope, 0))
                Unit
            }
            // consumeAsFlow allows one collection only and cancels the channel when that
            // collection ends.
            5 -> {
                (firstArg as y1_2).g.consumeAsFlow().collect(a5.k_2(secondArg as l3, 2))
                Unit
            }
            6 -> {
                (firstArg as y1_2).d.collect(a5.k_2(secondArg as Channel<*>, 3))
                Unit
            }
            // Waits for the first value that matches the predicate.
            7 -> {
                val recomposer = firstArg as d2_2
                val view = secondArg as View
                try {
                    recomposer.t_3.first(a5.h_2(2, 4, null))
                } finally {
                    // The composition-context tag is cleared only if it still points at this
                    // recomposer, so a newer one stays attached. Being in finally, this also runs
                    // on cancellation.
                    if (c3_2.b(view) == recomposer) {
                        view.setTag(ComposeR.id.androidx_compose_ui_view_composition_context, null)
                    }
                }
                Unit
            }
            // A StateFlow never completes, so this branch returns only by cancellation or failure.
            8 -> (firstArg as StateFlow<Any?>).collect(y2_2(secondArg as b2_2))
            // Runs a block in a scope built from the runner's target and the current coroutine
            // context.
            9 -> {
                val runner = secondArg as androidx.lifecycle.b_2
                val scope = firstArg as CoroutineScope
                val liveDataScope = j0_2(runner.a, scope.coroutineContext)
                val block: SuspendTask = runner.b
                // The block is invoked with this coroutine's own continuation and is awaited
                // before the next step.
                suspendCoroutineUninterceptedOrReturn<Any?> { block.invoke(liveDataScope, it) }
                // This runs only after the block returns normally; a throw skips it.
                runner.d.invoke()
                Unit
            }
            // Bridges a LiveData into a producer: a first main-thread step runs with the observer,
            // and then the producer waits until it is cancelled.
            10 -> {
                val liveData = secondArg as i0_2
                val producer = firstArg as ProducerScope<Any?>
                val observer = SendingObserver(producer, 2)
                try {
                    withContext(Dispatchers.Main.immediate, a5.d_2(liveData, observer, null, 1))
                    awaitCancellation()
                } finally {
                    // NonCancellable lets this main-thread step still run after the producer has
                    // been cancelled.
                    withContext(Dispatchers.Main.immediate + NonCancellable, a5.d_2(liveData, observer, null, 2))
                }
            }
            11 -> {
                (secondArg as Flow<Any?>).collect(androidx.lifecycle.l_2(firstArg as j0_2))
                Unit
            }
            12 -> {
                // The lifecycle work below is run on the main thread, immediately when already
                // there.
                val lifecycle = (firstArg as LifecycleCoroutineScopeImpl).a
                withContext(Dispatchers.Main.immediate, q0_2(lifecycle, secondArg as r0_2, null))
                Unit
            }
            13 -> {
                val scope = firstArg as j0_2
                scope.a.r()
                scope.a.o(secondArg)
                Unit
            }
            14 -> {
                (secondArg as suspend (CoroutineScope) -> Any?).invoke(firstArg as CoroutineScope)
                Unit
            }
            // onFinished runs whether or not the call before it throws.
            15 -> {
                val onFinished = secondArg as Function0<*>
                try {
                    s1_2.b(firstArg as s1_2)
                } finally {
                    onFinished.invoke()
                }
                Unit
            }
            16 -> {
                un.g_2.e(secondArg as List<*>, firstArg as d4.l_2)
                Unit
            }
            17 -> {
                val update = secondArg as l0_2
                val store = firstArg as d4.a0_2
                // The branch taken depends on the store's current state: a data state queues the
                // update at once, and one error kind throws its stored cause. Another kind is
                // accepted only when it is the same object the update was made against; then e
                // runs on the store before the update is queued.
                when (val state = store.h.b()) {
                    is d4.d_2 -> store.h().b(d4.x_2(store, update.d, update.a, null))
                    is v0_2, is d4.h1_2 -> {
                        if (state != update.c) {
                            throw (state as v0_2).b
                        }
                        d4.a0_2.e(store)
                        store.h().b(d4.x_2(store, update.d, update.a, null))
                    }
                    is d4.j0_2 -> throw state.b
                    is d4.u0_2 -> error(
                        "This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542",
                    )
                }
            }
            // The stored block is called with the data's b value, and its result is returned.
            18 -> (firstArg as suspend (Any?) -> Any?).invoke((secondArg as d4.d_2).b)
            19 -> {
                d4.a0_2.c(secondArg as d4.a0_2, firstArg as l0_2)
                Unit
            }
            // Drains queued messages in turn while a shared counter stays above zero.
            20 -> {
                val actor = secondArg as d4.b1_2
                // Entering with a zero count fails with IllegalStateException.
                check((actor.d.b as AtomicInteger).get() > 0)
                do {
                    // Cancellation is checked before each receive, so a cancelled scope stops the
                    // loop between messages.
                    actor.a.ensureActive()
                    val consumer = actor.b
                    val message = actor.c.receive()
                    consumer(message)
                } while ((actor.d.b as AtomicInteger).decrementAndGet() != 0)
                Unit
            }
            21 -> {
                (firstArg as e5.a_2).a.R(secondArg as Uri)
                Unit
            }
            // Marks the screen as loading, saves the new favorite flag and records analytics.
            22 -> {
                val event = secondArg as FavoriteEvent
                val viewModel = firstArg as FavoriteViewModel
                val state = viewModel.state as FavoriteState?
                state?.isLoading = true
                viewModel.setState(state)
                val toggled = event as FavoriteToggled
                val updated = viewModel.favoritesRepository.update(toggled.id, toggled.current, toggled.enabled)
                // Analytics fire only when the repository reports a change, and the event matches
                // the new enabled flag.
                if (updated as Boolean) {
                    val analytics = viewModel.analytics
                    if (toggled.enabled) {
                        analytics.trackEnabled(toggled.id, toggled.title)
                    } else {
                        analytics.trackDisabled(toggled.id, toggled.title)
                    }
                }
                Unit
            }
            // Sets loading and marks the details as requested before the fetch. Success and error
            // both clear loading afterwards.
            23 -> {
                val viewModel = firstArg as DetailsViewModel
                val loadingState = viewModel.state as DetailsState?
                loadingState?.isLoading = true
                viewModel.setState(loadingState)
                viewModel.requested = true
                val id = (secondArg as DetailsOpened).id
                when (val result = viewModel.interactor.repository.load(id) as ApiResult<*>) {
                    is ApiSuccess<*> -> {
                        val response = result.data as DetailsResponse?
                        val items = (if (response != null) response.content.items else null) as Collection<*>?
                        items?.isEmpty()
                        val state = viewModel.state as DetailsState?
                        state?.isLoading = false
                        viewModel.setState(state)
                    }
                    is ApiError -> {
                        val state = viewModel.state as DetailsState?
                        state?.isLoading = false
                        viewModel.setState(state)
                    }
                }
                Unit
            }
            24 -> {
                val pull = firstArg as g2.c_2
                val animation = pull.f
                // The value passed is the negation of the animation's current c; for example, c =
                // 120 passes -120.
                animation.a(0.0f - animation.c)
                (pull.c.b as n1_2).value = false
                (secondArg as Runnable).run()
                Unit
            }
            25 -> {
                u1_2.c(firstArg as v1.s_2, h0.f_2(secondArg as h0.c_2, null))
                Unit
            }
            // Registers for app lifecycle events only when a subscriber needs session data and the
            // sessions feature is enabled.
            26 -> {
                val sessions = firstArg as hd.o_2
                val settings = sessions.b
                val subscribers = id.c_2.a_4.b() as Map<*, *>
                // Lifecycle events are only needed while some subscriber wants session data.
                if (subscribers.values.none { (it as ec.j).a.s() }) {
                    Log.d("FirebaseSessions", "No Sessions subscribers. Not listening to lifecycle events.")
                    return Unit
                }
                settings.b()
                // The first non-null of the two settings sources decides; when both are null, the
                // feature counts as enabled.
                val enabled = settings.a_4.a() ?: settings.b.a() ?: true
                if (!enabled) {
                    Log.d("FirebaseSessions", "Sessions SDK disabled. Not listening to lifecycle events.")
                } else {
                    val app = sessions.a
                    val listener = f5.d_2(12)
                    // The listener is added to the app's list only after app.a() has run, and
                    // checkNotNull throws if it is null.
                    app.a()
                    Preconditions.checkNotNull(listener)
                    app.j.add(listener)
                }
                Unit
            }
            // Tries the normal session step first. On any Exception, and only when owner.e accepts
            // the data, it creates a session from the data locally and stores it. It then notifies
            // the listener in a new scope and records the FALLBACK source.
            27 -> {
                val data = secondArg as k0_2
                val owner = firstArg as e1_2
                try {
                    owner.e.a(c1_2(owner, null, 1))
                } catch (error: Exception) {
                    error.message
                    if (owner.e(data)) {
                        val session = owner.b.a(data.a)
                        owner.h = k0_2.a(data, session, null, null, 4)
                        val listener = owner.c
                        // The notification runs in its own scope, built from the listener's
                        // context, so this body does not wait for it.
                        CoroutineScope(listener.e).launch(block = s0_2(listener, session, null))
                        e1_2.a(owner, session.a, b1_2.FALLBACK)
                    }
                }
                Unit
            }
            else -> {
                // Applies or removes a coupon and then refreshes, whatever the outcome.
                val input = secondArg as CouponInput
                val viewModel = firstArg as CouponViewModel
                // Removal sends an empty code to the same apply call.
                val code = if (input.isApplying) input.code else ""
                when (val result = viewModel.couponService.client.applyCoupon(code) as ApiResult<*>) {
                    is ApiSuccess<*> -> Unit
                    is ApiError -> {
                        // The error dialog appears only when applying and the error has details or
                        // code 409; a failed removal shows nothing.
                        if (result.details != null || result.code == 409) {
                            if (input.isApplying) {
                                val title = ResourceText(R.string.coupon_error_title)
                                val subtitle = ResourceText(R.string.coupon_error_subtitle)
                                viewModel.sendEvent(CouponErrorEvent(title, subtitle))
                            }
                        }
                    }
                }
                // The refresh job is launched after both success and error.
                CouponViewModel.launchJob(viewModel, CouponRefresh(viewModel, null, 2), 1)
                Unit
            }
        }
    }
}

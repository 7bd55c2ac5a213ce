// The rest of DispatchingCoroutine (kept out): every kind but 3, whose targets are out of the build.
package app.coroutine

import androidx.compose.ui.platform.a3_2
import androidx.lifecycle.viewModelScope
import androidx.room.l1_2
import app.articles.ArticleCard
import app.articles2.ArticleDetailsState
import app.articles.ArticleDetailsViewModel
import app.articles2.ArticlesViewModel
import app.source.NotificationRepository
import app.events.EventDispatcher
import app.feed.FeedViewModel
import app.loader.BackgroundLoader
import app.loading.LoadBlock
import logging.AppLogger
import app.motion.Motion
import app.mvi.ScreenSource
import app.notifications.NotificationsState
import app.notifications.NotificationsViewModel
import app.offers.PurchasesViewModel
import app.paging.MappedFlow
import app.paging.PagingCache
import app.paging.ScreenStateCollector
import app.paging.StateCollector
import app.pointer.PointerHolder
import app.bonus2.PromoViewModel
import app.result.Failure
import app.result.Success
import app.scroll.ScrollAnimator
import app.scroll.ScrollController
import app.toggles.ToggleSync
import app.transforms.ScreenTransform
import app.ui.FilterCombiner
import app.state4.UiUtils
import app.work.ChannelDrain
import app.work.PendingWork
import feedback.shared.sdk.api.network.entities.RequestType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.withContext
import ru.zenvenix.ui.main.addresses.search.AddressSearchFragment
import ru.zenvenix.ui.main.purchases.PurchasesFragment

/**
 * Runs one of several coroutine bodies, picked by [kind], against [target].
 */
class DispatchingCoroutine(
    private val kind: Int,
    private val target: Any?,
) : suspend (CoroutineScope) -> Any? {

    /**
     * Blocks passed here run as kind 2, so any Exception they throw is logged and turned into
     * null.
     */
    constructor(block: suspend () -> Any?) : this(2, block)

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope): Any? = when (kind) {
        0 -> collectMviFlow(target as BaseMviFragment)
        1 -> focusAddressSearchOnResume(target as AddressSearchFragment)
        2 -> safeCall(target as suspend () -> Any?)
        4 -> runPointerInputEventLambda(target as PointerHolder)
        5 -> refreshNotifications(target as NotificationsViewModel)
        6 -> collectListItems(target as PurchasesFragment)
        7 -> collectSetViewState(target as PurchasesViewModel)
        8 -> loadArticle(target as ArticleDetailsViewModel)
        9 -> collectArticlesState(target as ArticlesViewModel)
        10 -> collectMvi(target as FeedViewModel)
        11 -> collectScrollEvents(target as ScrollController)
        12 -> settleScroll(target as ScrollAnimator)
        13 -> syncToggles(target as ToggleSync)
        14 -> drainEvents(target as EventDispatcher)
        // The value of run is dropped and Unit returned.
        15 -> {
            (target as PendingWork).run()
            Unit
        }
        else -> loadInBackground(target as BackgroundLoader)
    }
}

@OptIn(ExperimentalCoroutinesApi::class)
suspend fun collectMviFlow(fragment: BaseMviFragment) {
    // mapLatest cancels the transform still running for an earlier value once a newer one arrives.
    val flow = flow(a3_2(ScreenSource(fragment, 23), null))
        .mapLatest(ScreenTransform(11, fragment, null))

    flow.collect(ScreenStateCollector(fragment, 3))
}

internal suspend fun runPointerInputEventLambda(holder: PointerHolder) {
    with(holder.pointerInputHandler) { holder.invoke() }
}

internal suspend fun focusAddressSearchOnResume(fragment: AddressSearchFragment) {
    // Does nothing when addressEditText is null.
    fragment.addressEditText?.let { UiUtils.requestFocusAndShowKeyboard(it, 300L) }
}

/**
 * Any Exception gives null after a debug log. Throwables that are not Exceptions still propagate.
 */
suspend fun <T> safeCall(block: suspend () -> T): T? {
    return try {
        block()
    } catch (e: Exception) {
        AppLogger.logger.debug(e, "safeCall: ${e.message}")
        null
    }
}

suspend fun refreshNotifications(viewModel: NotificationsViewModel) {
    // The state is copied before isLoading is set, so the object already published is not changed.
    // A null state stays null.
    viewModel.setViewState((viewModel.currentState as NotificationsState?)?.copy()?.apply { isLoading = true })

    (viewModel.interactor.repository as NotificationRepository).fetchNotifications()

    // currentState is read again after the fetch, so changes made to the state during the fetch
    // are kept.
    viewModel.setViewState((viewModel.currentState as NotificationsState?)?.copy()?.apply { isLoading = false })
}

suspend fun collectListItems(fragment: PurchasesFragment) {
    val viewModel = fragment.viewModel
    val pages = PagingCache.share(viewModel.pager.pages as Flow<*>, viewModel.viewModelScope)
    val filterState = viewModel.filterState
    // Re-emits the cached pages whenever the active filters change
    val filtered = pages.combine(filterState.filters, FilterCombiner(filterState, null, 1))

    // collectLatest cancels a submitData still in progress when a newer filtered emission arrives.
    MappedFlow(filtered, 20).collectLatest(fragment.adapter::submitData)
}

/**
 * Declared Nothing: this collect never returns normally, only by cancellation or an exception.
 */
private suspend fun collectSetViewState(viewModel: PurchasesViewModel): Nothing {
    viewModel.eventSource.events.collect(StateCollector(viewModel, 21))
}

private suspend fun loadArticle(viewModel: ArticleDetailsViewModel) {
    val liveState = viewModel.liveState
    when (val result = viewModel.repository.getByToken(viewModel.articleId)) {
        is Success -> {
            val article = result.data
            if (article != null) {
                // A new state is built only while a current state exists. Otherwise null is set. A
                // null article leaves the state as it is.
                val state = if (liveState.e() as ArticleDetailsState? != null) {
                    ArticleDetailsState(
                        ArticleCard(
                            article.id,
                            article.title,
                            article.subtitle,
                            article.text,
                            article.imageUrl,
                            article.date,
                            article.link
                        )
                    ).apply { isLoading = false }
                } else {
                    null
                }
                viewModel.setViewState(state)
            }
        }
        is Failure -> {
            // On failure the current state object is kept and only isLoading is cleared, in place,
            // before the error is logged.
            val state = (liveState.e() as ArticleDetailsState?)?.apply { isLoading = false }
            viewModel.setViewState(state)
            AppLogger.logger.error(result.error)
        }
    }
}

suspend fun collectArticlesState(viewModel: ArticlesViewModel) {
    viewModel.stateFlow.collect(StateCollector(viewModel, 22))
}

internal suspend fun collectMvi(viewModel: FeedViewModel) {
    viewModel.updates.collect(StateCollector(viewModel, 23))
}

private suspend fun collectScrollEvents(controller: ScrollController) {
    val first = kotlin.jvm.internal.v_2()
    val second = kotlin.jvm.internal.v_2()
    val third = kotlin.jvm.internal.v_2()
    controller.gestures.events.collect(l1_2(first, second, third, controller, 1))
}

private suspend fun settleScroll(animator: ScrollAnimator) {
    Motion.settle(animator, null)
}

private suspend fun syncToggles(sync: ToggleSync) {
    val requestQueue = sync.requestQueue
    val toggleCounter = sync.toggleCounter
    try {
        // When togglesStatus is false, a campaigns request is queued after the counter is
        // recorded.
        if (sync.configSource.fetchToggles().togglesStatus) {
            toggleCounter.record(6)
        } else {
            toggleCounter.record(7)
            requestQueue.enqueue(RequestType.GET_CAMPAIGNS, null)
        }
    } catch (e: Exception) {
        // Any failure falls back to requesting campaigns
        toggleCounter.record(8)
        requestQueue.enqueue(RequestType.GET_CAMPAIGNS, null)
    }
}

/**
 * coroutineScope returns only after every child started inside it has finished.
 */
private suspend fun drainEvents(dispatcher: EventDispatcher): Any? =
    coroutineScope(ChannelDrain(dispatcher.channel, null))

private suspend fun loadInBackground(loader: BackgroundLoader) {
    // LoadBlock runs with the context of loader.scope, so its dispatcher and Job apply.
    withContext(loader.scope.coroutineContext, LoadBlock(loader, null))
}

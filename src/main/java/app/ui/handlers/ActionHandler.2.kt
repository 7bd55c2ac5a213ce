// The rest of ActionHandler (app/ui/handlers/ActionHandler.kt), kept out of the build: every kind but 0x18 (the banners
// sheet's state), 0 (a menu row's choice; SheetOption = MenuItem2) and 1 (a sort-option row's choice; ActionHandlerItem
// = TrackingTimeItem), which are in the build. Their classes are out or exist nowhere (see out-of-build.txt); they go back
// into the when of ActionHandler.invoke, in this order, once those come in, and this file is deleted.
package app.ui.handlers

// kind 0x18 (in ActionHandler.kt) loaded the banner with this inline listener, which only cleared imageLoading;
// it now uses app.banner.ImageLoadListener, the same listener that also posts the loaded/failed callback
// (PostAction). Kind 0x18's button click ran DelayedAction(stateUpdate, 27) (exists nowhere) over the
// StateUpdate wrapper (the banners state itself now): it sends OpenBanner.
/*
                        .listener(object : RequestListener<Drawable> {
                            public override fun onLoadFailed(
                                glideException: GlideException?,
                                obj: Any?,
                                target: Target<Drawable>?,
                                isFirstResource: Boolean
                            ): Boolean {
                                imageLoader.imageLoading = false

                                // Returning false leaves Glide's default handling in place, so the
                                // target still receives the error or the image.
                                return false
                            }

                            public override fun onResourceReady(
                                drawable: Drawable?,
                                obj: Any?,
                                target: Target<Drawable>?,
                                dataSource: DataSource?,
                                isFirstResource: Boolean
                            ): Boolean {
                                imageLoader.imageLoading = false

                                return false
                            }
                        })
*/


import actions.ActionCallback
import app.ui.chat.AgentTextHolder
import android.graphics.drawable.Drawable
import androidx.compose.ui.platform.s0_2
import androidx.core.view.isVisible
import app.di5.JobItem
import app.di5.NoOpDisposable
import animation.RepeatingAnimation
import animation.RepeatingTransition
import app.di5.TransitionState
import app.banner.action.BannersState
import base.NavigationViewHolder
import app.events.EventBus
import bus.EventSubscriber
import chat.MessageViewHolder
import chips.ChipsResolver
import client.ConfigClient
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.chip.Chip
import config.Config
import app.storage.NotificationDaoImpl
import ui.binding.BannersBinding2
import databinding.FilterBinding
import databinding.LayoutAddressSearchHeaderBinding
import databinding.PromotionsBinding
import ui.binding.PurchasesBinding
import events.ChangeEvent
import facet.BooleanFacet
import facet.OptionChange
import facet.PriceFacet
import facet.SelectChange
import app.catalog.filter.BooleanChange
import app.catalog.filter.CatalogFilterFragment
import app.catalog.filter.FilterListState
import app.catalog.filter.PriceChange
import geometry.Ranges
import gestures.DragDelta
import gestures.PinnedScrollableState
import gestures.ScrollAccumulator
import gestures.ScrollOrientation
import gestures.ScrollRequest
import gestures.ScrollableNode
import app.callbacks2.StateHolder
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch
import listeners.ChipCheckedListener
import loader.ConfigLoader
import messages.MessageItem
import mvi.StateUpdate
import app.navigation3.BackStack
import app.navigation3.BackStackEntry
import navigation.NavigationOptions
import app.navigation3.NavigationRequest
import app.navigation3.NavigationState
import app.navigation3.Navigator
import navigation.NavigatorHolder
import app.notifications.NotificationsState
import offers.ErrorEvent
import promotions.DetailsCardModel
import app.catalog.events.PromotionDetailsViewModel
import app.offers.EmptyProductList
import app.offers.OfferResultBase
import app.offers.PurchasesEmpty
import app.offers.PurchasesLoading
import query.CatalogQueryAction
import query.CatalogQueryItem
import ru.zenvenix.ui.main.catalog.catalog.model.CatalogFilter as CategoryRootParam
import ru.zenvenix.R
import ru.zenvenix.data.database.entity.NotificationEntity
import ru.zenvenix.ui.main.addresses.search.AddressSearchFragment
import ru.zenvenix.ui.main.banners.BannersBottomSheet
import ru.zenvenix.ui.main.catalog.catalog.model.BooleanParam
import ru.zenvenix.ui.main.catalog.catalog.model.CatalogQuery
import ru.zenvenix.ui.main.catalog.catalog.model.FacetParam
import ru.zenvenix.ui.main.catalog.catalog.model.OptionParam
import ru.zenvenix.ui.main.catalog.catalog.model.PriceParam
import ru.zenvenix.ui.main.catalog.catalog.model.SelectParam
import ru.zenvenix.ui.main.notifications.ProfileNotificationsFragment
import ru.zenvenix.ui.main.purchases.PurchasesFragment
import runtime.DelayedAction
import app.callbacks2.FlowController
import app.callbacks2.FlowStatus
import runtime.StateObserver
import search.AddressSearchCallback
import addresses.search.ui.AddressSearchState
import sources.CatalogSourceResult
import sqlite.SqliteConnection
import tracking.ValueSet
import utils.dpToPx
import utils.setClickListenerWithDelay
import views.ItemMessageBinding

/**
 * A single callable that dispatches on kind. Each kind expects its own types in firstArg,
 * secondArg and value, and a mismatch fails with ClassCastException when invoked. Most kinds
 * return Unit. Kinds 3, 4, 5, 8, 0xC, 0xD, 0xE, 0xF, 0x10, 0x15 and 0x16 return something else or
 * may return null.
 */
class ActionHandler(
    private val kind: Int,
    private val firstArg: Any?,
    private val secondArg: Any?
) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? {
        when (kind) {
            2 -> {
                val filterListFragment = firstArg as CatalogFilterFragment
                val filterBinding = secondArg as FilterBinding
                val filterListState = (value as StateUpdate).state as FilterListState

                (filterListFragment.requireActivity() as NavigationViewHolder).navigationView()?.isVisible =
                    filterListState.visible
                filterBinding.apply {
                    footer.container.isVisible = filterListState.visible
                    filterListFragment.filterAdapter.submitList(filterListState.filterItems)
                    // itemCount both picks the plural form and fills the number. For example, 1
                    // and 5 may select different forms.
                    countView.text = filterListFragment.resources.getQuantityString(
                        R.plurals.catalog_show_products,
                        filterListState.itemCount,
                        filterListState.itemCount
                    )
                }

                return Unit
            }
            3 -> {
                val booleanChange = firstArg as BooleanChange
                val facetParam = value as FacetParam
                val booleanFacet = secondArg as BooleanFacet

                // Enabling needs the id and name. Disabling is keyed by id alone.
                return if (booleanChange.isSelected) {
                    facetParam.enabling(
                        BooleanParam(booleanFacet.id, booleanFacet.name)
                    )
                } else {
                    facetParam.disabling(booleanFacet.id)
                }
            }
            4 -> {
                val optionChanges = firstArg as List<OptionChange>
                val selectChange = secondArg as SelectChange
                val facetParam = value as FacetParam

                // With no option selected, the whole select facet is removed rather than stored
                // with every option off.
                if (optionChanges.any { it.selected }) {
                    return facetParam.selecting(
                        SelectParam(selectChange.id, selectChange.name, optionChanges.map {
                            OptionParam(it.id, it.selected)
                        })
                    )
                } else {
                    return facetParam.deselect(selectChange.id)
                }
            }
            5 -> {
                val changes = firstArg as PriceFacet
                val priceFacet = secondArg as PriceChange
                val facetParam = value as FacetParam

                // The range bounds and item come from the PriceFacet in firstArg. The chosen min
                // and max come from the PriceChange in secondArg, in that order.
                return facetParam.pricedAt(
                    PriceParam(
                        changes.item,
                        changes.min,
                        changes.max,
                        priceFacet.min,
                        priceFacet.max
                    )
                )
            }
            6 -> {
                val stateObserver = firstArg as StateObserver
                val valueSet = secondArg as ValueSet?

                stateObserver.record(value)
                // The value is always recorded. It is collected only when a ValueSet was supplied.
                valueSet?.add(value)

                return Unit
            }
            // Merges the two failures under the controller's lock. Failure and status change
            // together, so a reader holding the same lock never sees ShutDown with a stale
            // failure. If secondArg is null, the recorded failure is null whatever value holds. If
            // both are present, value is attached to secondArg as suppressed unless it is a
            // CancellationException. Either way secondArg is the failure that gets stored.
            7 -> {
                val flowController = firstArg as FlowController
                val durationIn = secondArg as Throwable?
                val durationOut = value as Throwable?
                synchronized(flowController.lock) {
                    var implicit: Throwable? = null
                    if (durationIn != null) {
                        if (durationOut != null) {
                            if (durationOut !is CancellationException) {
                                implicit = durationOut
                            }

                            implicit?.let {
                                durationIn.addSuppressed(it)
                            }
                        }
                        // A suppressed exception is added at most once, and only when there is a
                        // primary failure to carry it.
                        implicit = durationIn
                    }
                    flowController.failure = implicit
                    flowController.status.value = FlowStatus.ShutDown
                }

                return Unit
            }
            8 -> {
                return ConfigClient.applyConfig(
                    firstArg as String,
                    secondArg as ConfigClient,
                    value as Config.Builder
                )
            }
            9 -> {
                val messageViewHolder = firstArg as MessageViewHolder
                val textRenderer = messageViewHolder.textRenderer
                val messageBinding = secondArg as ItemMessageBinding
                val messageText = messageBinding.messageText
                val messageItem = value as MessageItem
                val text = messageItem.message.text()
                val showChips = messageItem.showChips

                if (text.contains("\u2980")) {
                    // The first part is shown as text, the remaining parts become chips
                    val parts = text.split("\u2980")
                    textRenderer.render(messageText, parts.first())
                    val chipGroup = messageBinding.chips
                    if (showChips) {
                        // Chips are rebuilt on every bind, because this holder may have shown
                        // another message's chips before.
                        chipGroup.removeAllViewsInLayout()
                        chipGroup.isVisible = true
                        if (chipGroup.childCount == 0) {
                            parts.forEachIndexed { index, part ->
                                if (index > 0) {
                                    val chip = Chip(chipGroup.context, null)
                                    chip.text = part
                                    chip.id = index
                                    chipGroup.addView(chip)
                                }
                            }
                            chipGroup.setOnCheckedStateChangeListener(
                                ChipCheckedListener(12, messageViewHolder, parts)
                            )
                        }
                    } else {
                        // Hidden, not removed: a later bind with showChips clears the old chips
                        // before adding new ones.
                        chipGroup.isVisible = false
                    }
                } else {
                    textRenderer.render(messageText, text)
                }

                return Unit
            }
            0xA -> {
                val notificationDao = firstArg as NotificationDaoImpl
                val notificationEntity = secondArg as NotificationEntity
                val connection = value as SqliteConnection

                // The insert runs on the connection passed in, so it belongs to whatever
                // transaction that connection has open.
                notificationDao.__insertAdapterOfNotificationEntity.insert(
                    connection,
                    notificationEntity
                )

                return Unit
            }
            0xB -> {
                val headerBinding = firstArg as LayoutAddressSearchHeaderBinding
                val addressSearchFragment = secondArg as AddressSearchFragment
                val addressSearchState = (value as StateUpdate).state as AddressSearchState

                val addresses = addressSearchState.addresses
                // The empty view appears only for a loaded, empty result. A null list, meaning
                // nothing loaded yet, shows neither it nor the items.
                headerBinding.emptyView.isVisible = addresses != null && addresses.isEmpty()
                headerBinding.progress.isVisible = addressSearchState.isLoading
                addressSearchFragment.addressAdapter.submitList(addresses)
                addressSearchFragment.runOnView(AddressSearchCallback(addressSearchFragment, 1))

                return Unit
            }
            0xC -> {
                val agentTextHolder = firstArg as AgentTextHolder
                val chipsBaseBinding = secondArg as String
                val message = value as ChangeEvent

                // The key is set on the event before it is submitted, so the submission already
                // carries it. This kind returns null, not Unit.
                message.set(AgentTextHolder.KEY, chipsBaseBinding)

                agentTextHolder.submit(message, chipsBaseBinding)

                return null
            }
            0xD -> {
                val infiniteTransition = firstArg as RepeatingTransition
                val transitionState2 = secondArg as RepeatingAnimation

                infiniteTransition.animations.add(transitionState2)

                // Raised after the animation is added, so the refresh it triggers already sees the
                // new entry.
                infiniteTransition.refreshNeeded.value = true

                return s0_2(
                    5,
                    infiniteTransition,
                    transitionState2
                )
            }
            0xE -> {
                val coroutineScope = firstArg as CoroutineScope
                val transitionState3 = secondArg as TransitionState

                // UNDISPATCHED runs animate() in the caller's thread up to its first suspension,
                // before this call returns. The returned handle has no link to the coroutine,
                // which stays bound to coroutineScope.
                coroutineScope.launch(start = CoroutineStart.UNDISPATCHED) {
                    transitionState3.animate()
                }

                return NoOpDisposable()
            }
            0xF -> {
                val transitionState4 = firstArg as TransitionState
                val transitionScopeImpl = secondArg as TransitionState

                transitionState4.children.add(transitionScopeImpl)

                return s0_2(
                    6,
                    transitionState4,
                    transitionScopeImpl
                )
            }
            0x10 -> {
                val transitionState5 = firstArg as TransitionState
                val closure2 = secondArg as JobItem?

                return s0_2(
                    7,
                    transitionState5,
                    closure2
                )
            }
            0x11 -> {
                val promotionsBinding = firstArg as PromotionsBinding
                val profileNotificationsFragment = secondArg as ProfileNotificationsFragment
                val notificationsState = (value as StateUpdate).state as NotificationsState

                val isPromotionsSelected = notificationsState.isPromotionsSelected

                promotionsBinding.apply {
                    // The list and the empty view are always mutually exclusive.
                    list.isVisible = notificationsState.notifications.isNotEmpty()
                    empty.isVisible = notificationsState.notifications.isEmpty()
                    profileNotificationsFragment.adapter.submitList(notificationsState.notifications)
                    refresh.isRefreshing = notificationsState.isRefreshing
                    badge.isVisible = notificationsState.showBadge

                    tabs.setSelectedOne(isPromotionsSelected)
                    // Pull-to-refresh is available only while the promotions tab is selected.
                    refresh.isEnabled = isPromotionsSelected
                }

                return Unit

            }
            0x12 -> {
                val purchasesBinding = firstArg as PurchasesBinding
                val purchasesFragment = secondArg as PurchasesFragment
                val purchasesState = (value as StateUpdate).state

                purchasesBinding.apply {
                    empty.isVisible = purchasesState is PurchasesEmpty
                    loading.isVisible = purchasesState is PurchasesLoading
                    content.root.isVisible = purchasesState is EmptyProductList

                    // Items are submitted only in this state. Other states keep the adapter's
                    // previous list and just hide its container.
                    if (purchasesState is EmptyProductList) {
                        content.list.isVisible = purchasesState.items.isNotEmpty()
                        purchasesFragment.productsAdapter.submitList(purchasesState.items)

                    }
                }

                return Unit
            }
            0x13 -> {
                (firstArg as PurchasesFragment).viewModel.handleAction(
                    OfferResultBase(
                        actionCallback = value as ActionCallback,
                        offerId = (secondArg as ErrorEvent).get()
                    )
                )
                return Unit
            }
            0x14 -> {
                val backStackEntry = firstArg as BackStackEntry
                val entryMetadata = (secondArg as NavigatorHolder).navigator
                val navigationRequest = value as NavigationRequest

                // Both transitions are cleared for every request handled here, including ones that
                // are not redirected.
                navigationRequest.animations.animationIn = 0
                navigationRequest.animations.animationOut = 0

                // Only a BackStack entry can redirect the request. Other entries keep the
                // request's own target, with animations already cleared.
                if (backStackEntry is BackStack) {
                    // Pop up to the root of the stack unless the current target already belongs to this chain
                    val isInChain = generateSequence<BackStackEntry>(backStackEntry) { it.target }
                        .any { it == entryMetadata.current()?.target }
                    if (!isInChain) {
                        // Follows startEntry links from the navigator's back stack down to the
                        // innermost entry and targets its key. For example, a stack whose
                        // startEntry is S1, whose startEntry is the plain entry E, targets E's
                        // key. The request then adds to the stack instead of replacing the current
                        // entry.
                        navigationRequest.targetKey = generateSequence<BackStackEntry>(entryMetadata.backStack()) {
                            (it as? BackStack)?.startEntry
                        }.last().info.key
                        navigationRequest.replace = false
                        navigationRequest.addToStack = true
                    }
                }

                return Unit
            }
            0x15 -> {
                val navigator0 = firstArg as Navigator
                val navigationOptions = secondArg as NavigationOptions
                val navigationState = value as NavigationState

                val arguments = navigationState.arguments

                val destination = navigationState.destination

                // Returns null when there is no destination or the navigator finds none. If the
                // destination found is the requested one, the original state is returned
                // unchanged. Otherwise a new state is built for the found destination with an id
                // derived from the same argument values.
                if (destination == null) {
                    return null
                } else {
                    val found = navigator0.find(
                        destination,
                        arguments.values(),
                        navigationOptions
                    )

                    return found?.let {
                        if (it == destination) navigationState else {
                            navigator0.builder().build(
                                it,
                                it.id(arguments.values())
                            )
                        }
                    }
                }
            }
            0x16 -> {
                return ConfigLoader.applyConfig(
                    firstArg as String,
                    secondArg as ConfigLoader,
                    value as Config.Builder
                )
            }
            0x17 -> {
                val catalogQuery = firstArg as CatalogQuery
                val promotionDetailsViewModel = secondArg as PromotionDetailsViewModel
                val catalogSourceResult = value as CatalogSourceResult

                val catalogQueryItem = CatalogQueryItem(catalogQuery, catalogSourceResult)

                val catalogQueryAction = CatalogQueryAction(catalogQueryItem = catalogQueryItem)
                promotionDetailsViewModel.catalogQueryStore.add(catalogQueryAction)

                val detailsCardModel = promotionDetailsViewModel.detailsCardModel as DetailsCardModel?
                detailsCardModel?.let {
                    // Works on a copy and reassigns it, so the hierarchy list held before this
                    // call is never mutated in place.
                    val list = ArrayList(it.hierarchy)

                    val catalogQueryItem1 = list.lastOrNull()?.query
                    val root = catalogQueryItem1?.root as? CategoryRootParam
                    val root1 = catalogQuery.root as? CategoryRootParam

                    // The same category replaces the last entry instead of stacking on it
                    if (root != null && root1 != null && root == root1)
                        // For example, a hierarchy of [A, B] where B's root equals the new query's
                        // root becomes [A, new]. With different roots it becomes [A, B, new]. An
                        // empty hierarchy just gains the new item.
                        list.removeAt(list.size - 1)

                    list.add(catalogQueryItem)

                    it.hierarchy = list
                    it.isEmptyProductsFallback = false
                }

                // Called even when detailsCardModel is null, after the query has already been
                // stored.
                promotionDetailsViewModel.setState(detailsCardModel)

                return Unit
            }
            0x19 -> {
                val function0 = firstArg as (ChipsResolver) -> Unit
                val bottomSheetDialog = secondArg as BottomSheetDialog
                val chipsResolver = value as ChipsResolver

                function0.invoke(chipsResolver)

                bottomSheetDialog.dismiss()

                return Unit
            }
            0x1A -> {
                val eventBus = firstArg as EventBus
                val subscriber = secondArg as EventSubscriber

                eventBus.emit(subscriber)

                return Unit
            }
            0x1B -> {
                val stateHolder = firstArg as StateHolder
                val scrollRequest = secondArg as ScrollRequest

                stateHolder.events.remove(scrollRequest)

                return Unit
            }
            0x1C -> {
                val pinnedScrollableState = firstArg as PinnedScrollableState
                val scrollableNode = secondArg as ScrollableNode
                val delta = (value as DragDelta).packedValue

                // The tag passed to Ranges.pack follows the node's orientation, with the same
                // packed delta in both cases.
                pinnedScrollableState.dispatchScroll(
                    1,
                    if (scrollableNode.orientation == ScrollOrientation.Horizontal)
                        Ranges.pack(1, delta)
                    else Ranges.pack(2, delta)
                )

                return Unit
            }
            else -> {
                // Every kind not matched above lands here, so an unknown kind fails on these
                // casts.
                val scrollAccumulator = firstArg as ScrollAccumulator
                val function4 = secondArg as (Float) -> Unit

                // Hand over the accumulated delta and start again from zero
                val pendingDelta = scrollAccumulator.pendingDelta
                scrollAccumulator.pendingDelta = 0f

                function4.invoke(pendingDelta)

                return Unit
            }
        }
    }
}

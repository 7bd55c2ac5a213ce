// The rest of LambdaDispatcher (app/dispatch3/LambdaDispatcher.kt), kept out of the build: its two secondary
// constructors and every kind but 5 and 6 (the home banner taps) and 8 (the chat push notification). Their classes exist
// nowhere in the tree or are out (SelectableItem, ItemSwitchBinding, CartUserAction, StageItem, MapController, the reminder, catalog,
// GalveTra and product-details classes, LinkItem …). Each piece goes back where its comment says.

package app.dispatch3

import android.app.Dialog
import android.app.PendingIntent
import android.content.Intent
import android.graphics.PorterDuff

import androidx.compose.ui.platform.AndroidUriHandler
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.viewModelScope

import com.fensanix.sdk.R
import com.fensanix.sdk.ui.chat.JivoChatActivity

import bindings.ItemCatalogProductBinding
import bindings.ItemSwitchBinding
import galvetra.GalveTraPagingSource
import galvetra.GalveTraViewModel
import calendar.CalendarAdapter
import callbacks.PairLambdaDispatcher
import catalog.CatalogLambdaDispatcher
import app.catalog.CatalogPagingSource
import catalog.CatalogViewModel
import app.cart.CartUserAction
import app.cart.OnDeliveryDateSlotClick
import app.cart.OnDeliveryTimeSlotClick
import app.cart.StageActive
import app.cart.StageDone
import app.cart.StageFailed
import app.cart.StageIdle
import app.domain.checkout.DeliverySlot
import app.domain.checkout.DeliveryTimeSlot
import geo.toLatLng
import linkevents.OnLinkClicked
import links.LinkItem
import map.MapController
import map.StoreMarker
import navigation.ScreenHost
import productcards.ProductCardItem
import productdetails.ProductDetailsAdapter
import app.productdetails.AttributeClickedEvent
import app.productdetails.ProductDetailsClickEvent
import products.ProductOption
import app.checkout2.OpenPromotionDetails
import app.catalog.model.ItemLongBannerView
import app.catalog.model.ItemShortBannerView
import promotions.PromotionBannerAdapter
import reminder.AdmissionItem
import app.selnerex.DosageItem
import reminder.FormAdapter
import reminder.FormItem
import reminder.FormSelectionItem
import reminder.IntervalItem
import reminder.MedicineItem
import reminder.MedicinePagingSource
import app.selnerex.MedicineSearchViewModel
import app.selnerex.ReceptionScheduleAdapter
import reminder.ReminderListItem
import reminder.ScheduleItem
import app.calendar.state.OnAdmissionClickedEvent
import reminderevents.OnDosageClicked
import app.calendar.state.OnDurationIntervalClicked
import reminderevents.OnFormClicked
import app.calendar.state.OnFormItem
import app.calendar.state.OnMedicineClick
import app.calendar.state.OnScheduleInsertClicked
import reminderlist.ReminderListAdapter
import ru.zenvenix.ui.main.catalog.catalog.model.CatalogQuery
import screens.Screen
import selection.SelectableItem
import stages.StageItem
import stages.SwitchItem
import textlinks.LinkStyleScope
import textlinks.LinkStyleState
import textstyle.LinkRange
import textstyle.LinkStyle
import textstyle.LinkTarget
import textstyle.UrlTarget

import kotlin.jvm.internal.Ref

// constructors, after the primary one:

    /**
     * Kind 29 has no branch of its own and is handled by the else branch.
     */
    constructor(listener: (OnLinkClicked) -> Unit, link: LinkItem) : this(29, listener, link)

    // The link style state is not needed to open the link.
    constructor(state: LinkStyleState, range: LinkRange, uriHandler: AndroidUriHandler) : this(11, range, uriHandler)

// invoke(), when (kind), before kind 5:
            0 -> {
                (first as (Any?) -> Unit)((second as SelectableItem).value)
            }
            1 -> {
                val item = first as SwitchItem
                val binding = second as ItemSwitchBinding
                item.onCheckedChange(binding.switchView.isChecked)
            }
            2 -> {
                val listener = first as (CartUserAction) -> Unit
                val date = (second as DeliverySlot).date
                listener(OnDeliveryDateSlotClick(date))
            }
            3 -> {
                val item = first as StageItem
                val listener = second as (CartUserAction) -> Unit
                // This mapping depends on the declaration order of the stage enum, so reordering
                // its constants changes which action is sent. Ordinal 4 sends nothing, and any
                // ordinal above 4 throws.
                val action: CartUserAction? = when (item.stage.ordinal) {
                    0 -> StageIdle
                    1 -> StageActive
                    2 -> StageDone
                    3 -> StageFailed
                    4 -> null
                    else -> throw NoWhenBranchMatchedException()
                }
                if (action != null) {
                    listener(action)
                }
                return Unit
            }
            4 -> {
                val item = first as StageItem
                val slot = second as DeliveryTimeSlot
                item.eventListener(OnDeliveryTimeSlotClick(slot))
            }

// invoke(), when (kind), after kind 6:
            7 -> {
                (first as MapController).moveCamera(toLatLng((second as StoreMarker).store.latLong), 13.0f)
            }
            9 -> {
                val option = first as ProductOption
                val onChanged = second as (String, Boolean?, Boolean, Double) -> Unit
                // The option is toggled before the callback, so the callback receives the new
                // checked state. A missing price is reported as Double.NaN.
                option.isChecked = !option.isChecked
                val price = option.price
                onChanged(option.id, option.isAvailable, option.isChecked, if (price != null) price.value else Double.NaN)
            }
            // Each modifier runs in list order on a scope that starts from state.style, and the
            // result is stored back into state.style. A later call therefore starts from the style
            // left by the previous call, not from the original one. If state is null or the result
            // is null, the style passed in is returned unchanged.
            10 -> {
                val state = first as LinkStyleState?
                var style = second as LinkStyle?
                if (state != null) {
                    val modifiers = state.modifiers
                    val empty = modifiers.isEmpty()
                    var current = state.style
                    if (!empty) {
                        val scope = LinkStyleScope(current)
                        val size = modifiers.size()
                        for (i in 0 until size) {
                            (modifiers.get(i) as (LinkStyleScope) -> Unit)(scope)
                        }
                        current = scope.style
                    }
                    state.style = current
                    if (current != null) {
                        style = current
                    }
                }
                return style
            }
            11 -> {
                val range = first as LinkRange
                val uriHandler = second as AndroidUriHandler
                // A non-LinkTarget item throws here. Targets other than UrlTarget are ignored.
                val target = range.item as LinkTarget
                if (target is UrlTarget) {
                    try {
                        uriHandler.openUri(target.url)
                    } catch (e: IllegalArgumentException) {
                        // A link that no app can open is ignored.
                    }
                }
                return Unit
            }
            12 -> {
                val host = first as ScreenHost
                val screen = second as Screen
                host.router.open(screen)
            }
            13 -> {
                val counter = first as Ref.IntRef
                val onFinished = second as () -> Unit
                // The counter is decremented before the comparison, so a counter starting at 3
                // fires onFinished on the third call only. Once it goes below zero it never fires
                // again.
                if (--counter.element == 0) {
                    onFinished()
                }
                return Unit
            }
            14 -> {
                val viewModel = first as GalveTraViewModel
                val initialKey = second as Int?
                val dependencies = viewModel.dependencies
                val repository = dependencies.repository
                val mapper = dependencies.mapper
                // Each call builds a new paging source, because a paging source cannot be reused
                // after it has been invalidated.
                return GalveTraPagingSource(initialKey, repository, mapper)
            }
            15 -> {
                val item = first as ProductCardItem
                val binding = second as ItemCatalogProductBinding
                item.onFavouriteClick()
                // The colour is picked from isFavourite before it is flipped on the line below. An
                // item that was a favourite turns grey, and one that was not gets the favourite
                // colour. Swapping these two steps inverts the icon.
                binding.favouriteIcon.setColorFilter(
                    ContextCompat.getColor(
                        binding.card.context,
                        if (item.isFavourite) ru.zenvenix.R.color.grey_400 else ru.zenvenix.R.color.item_catalog_product_favourite_icon
                    ),
                    PorterDuff.Mode.SRC_IN
                )
                item.isFavourite = !item.isFavourite
            }
            16 -> {
                val adapter = first as CalendarAdapter
                val item = second as MedicineItem
                val onEvent = adapter.onEvent
                val medicine = item.medicine
                onEvent(OnMedicineClick(medicine))
            }
            17 -> {
                val adapter = first as CalendarAdapter
                val item = second as DosageItem
                val onEvent = adapter.onEvent
                val dosage = item.dosage
                onEvent(OnDosageClicked(dosage))
            }
            18 -> {
                val adapter = first as FormAdapter
                val item = second as FormItem
                val onEvent = adapter.onEvent
                val position = item.position
                onEvent(OnFormClicked(position))
            }
            19 -> {
                val adapter = first as FormAdapter
                val item = second as FormSelectionItem
                val onEvent = adapter.onEvent
                val position = item.position
                val form = item.form
                onEvent(OnFormItem(position, form))
            }
            20 -> {
                val adapter = first as ReceptionScheduleAdapter
                val item = second as ScheduleItem
                adapter.onEvent(OnScheduleInsertClicked(item))
            }
            21 -> {
                val query = first as String
                val viewModel = second as MedicineSearchViewModel
                val api = viewModel.api
                val mapper = viewModel.mapper
                // Each call creates a new source for the current query.
                return MedicinePagingSource(query, api, mapper)
            }
            22 -> {
                val adapter = first as CalendarAdapter
                val item = second as AdmissionItem
                val onEvent = adapter.onEvent
                val id = item.id
                val title = item.title
                val isTaken = item.isTaken
                // The constructor takes title, isTaken and id in that order, which differs from
                // the order the fields are read above.
                onEvent(OnAdmissionClickedEvent(title, isTaken, id))
            }
            23 -> {
                val adapter = first as CalendarAdapter
                val item = second as IntervalItem
                val onEvent = adapter.onEvent
                val id = item.id
                onEvent(OnDurationIntervalClicked(id))
            }
            25 -> {
                val onConfirm = first as () -> Unit
                val dialog = second as Dialog
                // The confirmation runs before the dialog is dismissed.
                onConfirm()
                dialog.dismiss()
            }
            26 -> {
                val query = first as CatalogQuery
                val viewModel = second as CatalogViewModel
                val api = viewModel.api
                val queryCallback = PairLambdaDispatcher(25, viewModel, query)
                val catalogCallback = CatalogLambdaDispatcher(viewModel, 1)
                val productCardFactory = viewModel.productCardFactory
                val process = viewModel::process
                val scope = viewModel.viewModelScope
                // A new source is built for every call, so each refresh uses the current query and
                // view model scope.
                return CatalogPagingSource(query, api, queryCallback, catalogCallback, productCardFactory, process, scope)
            }
            27 -> {
                val adapter = first as ProductDetailsAdapter
                val event = second as AttributeClickedEvent
                adapter.onEvent(event)
            }
            28 -> {
                val adapter = first as ProductDetailsAdapter
                val event = second as ProductDetailsClickEvent
                adapter.onEvent(event)
            }
            else -> {
                // Kind 29 and any kind outside 0 to 28 reach this branch. Both values must match
                // the link-click types, or the casts throw.
                val listener = first as (OnLinkClicked) -> Unit
                val link = second as LinkItem
                val title = link.title
                val url = link.url
                listener(OnLinkClicked(title, url))
            }

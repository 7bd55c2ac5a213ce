package app.catalog.model

import android.content.Context
import android.view.View
import androidx.datastore.preferences.SharedPreferencesMigration
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import androidx.paging.liveData
import app.bonus.bonusProgramModule
import app.calendar.state.OnCalendarItemClicked
import app.calendar.state.StartOfTakingSelected
import app.cards.CardsAdapter
import app.cards.event.CardClicked
import app.catalog.di.catalogModule
import app.config.defaultModules
import app.contactform.ContactFormState
import app.contactform.markContactFormSent
import app.coroutines.PreferencesEditor
import app.delivery.model.ObtainMethodViewData
import app.di.appStorageModule
import app.di.authModule
import app.di.cartModule
import app.di.checkoutModule
import app.di.coroutineScopesModule
import app.di.favoritesModule
import app.di.notificationsModule
import app.di.ordersModule
import app.di.paymentModule
import app.di.productModule
import app.di.profileEditModule
import app.di.profileModule
import app.di.promotionsModule
import app.di.searchModule
import app.di.storesModule
import app.filter.FacetFilter
import app.filter.FilterType
import app.filter.checklist.CheckListSelected
import app.filter.checklist.FilterCheckListItem
import app.filter.di.filterModule
import app.items.view.Callbacks
import app.items.view.ChatEntryHandler
import app.selnerex.CalendarAdapterItem
import app.selnerex.MedicineRepository
import app.selnerex.di.selneRexModule
import app.net.BaseApplication
import app.product.ProductCount
import app.productdetails.CurrentProductCountChange
import app.productselection.ui.ProductCountChange
import app.profile.model.ProfileMenuItem
import app.profile.state.MenuItemClicked
import app.scan.ProductScanViewModel
import app.webview.di.webviewModule
import galvetra.GalveTraAction
import galvetra.GalveTraViewModel
import chat.di.chatModule
import chat.entry.ChatEntry
import chat.entry.PositionedEntry
import chat.handler.ChatHandler
import chat.livedata.EmptyLiveData
import chat.repository.EntryRepository
import com.fensanix.sdk.model.repository.contacts.ContactForm
import java.time.Instant
import java.time.ZoneId
import kotlinx.coroutines.launch
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.core.KoinApplication
import org.koin.core.logger.Level
import ru.zenvenix.feature.bonus_program.history.GalveTraBottomSheet
import ru.zenvenix.ui.main.catalog.catalog.model.FacetParam
import ru.zenvenix.ui.main.catalog.catalog.model.SelectParam
import ru.zenvenix.ui.main.catalog.filter.check_list.FilterCheckListBottomSheetFragment
import ru.zenvenix.ui.main.medical_reminder.SelneRexReceptionScheduleBottomSheet
import ru.zenvenix.ui.main.medical_reminder.SelneRexTimeTableFragment
import ru.zenvenix.ui.main.profile.main.ProfileFragment
import ru.zenvenix.ui.utils.design_components.button.CounterButtonSView
import ui.binding.ToolbarWebScreenBinding

/**
 * Single-argument callback; [arity] selects which behaviour is applied to the captured [function].
 */
class FunctionAdapter(
    val function: Any?,
    val arity: Int,
) : Function1<Any?, Any?> {

    /**
     * Casts to function types cannot be checked at runtime, so a wrong type fails only when it is
     * used.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {

        // Each arity fixes the types of both function and p1, and a mismatch throws
        // ClassCastException. Branches that act only by side effect return Unit.
        return when (arity) {
            // Arities 2, 3, 12, 19, 20 and 21 were the served libraries' own lambdas (coroutines'
            // future and Play-services task cancellation, Compose's font resolver, recomposer and
            // snapshot-flow read set), which those libraries hold; nothing in the program creates them.
            22 -> {
                val callback = function as (CurrentProductCountChange) -> Unit
                callback.invoke(CurrentProductCountChange(p1 as ProductCount))
                Unit
            }
            23 -> markContactFormSent(function as ContactForm, p1 as ContactFormState?)
            24 -> {
                val handler = function as ChatEntryHandler
                val entry = p1 as PositionedEntry?
                val id = entry?.id
                val liveData: LiveData<*>
                // A null entry, a null id or an empty id gives a LiveData that posts a single null
                // instead of observing the repository.
                if (!id.isNullOrEmpty()) {
                    liveData = handler.repository.observe(id)
                } else {
                    val empty = EmptyLiveData<Any?>()
                    empty.postValue(null)
                    liveData = empty
                }
                liveData
            }
            // A collection that contains itself prints a placeholder instead of recursing forever.
            // A null p1 prints "null".
            25 -> if (p1 === function) "(this Collection)" else p1.toString()
            // Formats the entry as key=value. A key or value that is the map itself becomes "(this
            // Map)" to avoid recursion.
            26 -> buildString {
                val (key, value) = p1 as Map.Entry<*, *>
                append(if (key === function) "(this Map)" else key)
                append('=')
                append(if (value === function) "(this Map)" else value)
            }
            27 -> {
                (function as FilterCheckListBottomSheetFragment).viewModel
                    .onAction(CheckListSelected(p1 as FilterCheckListItem))
                Unit
            }
            28 -> {
                (function as ProfileFragment).viewModel.onEvent(MenuItemClicked(p1 as ProfileMenuItem))
                Unit
            }
            0 -> {
                (function as CardsAdapter).dataSource.invoke(CardClicked(p1 as Int))
                Unit
            }
            1 -> {
                (function as Callbacks).onObtainMethodClick.invoke(p1 as ObtainMethodViewData)
                Unit
            }
            4 -> {
                (function as GalveTraBottomSheet).viewModel.handleEvent(
                    GalveTraAction.SelectOperationType(
                        p1 as String
                    )
                )
                Unit
            }
            5 -> {
                val viewModel = function as GalveTraViewModel
                val operationType = p1 as Int?
                Pager(PagingConfig(pageSize = 20)) { viewModel.createPagingSource(operationType) }
                    .liveData
                    .cachedIn(viewModel.viewModelScope)
            }
            6 -> {
                val sheet = function as SelneRexReceptionScheduleBottomSheet
                // Uses the device time zone. Millis 0 gives 1970-01-01 at UTC+3 but 1969-12-31 at
                // UTC-5.
                val date = Instant.ofEpochMilli(p1 as Long).atZone(ZoneId.systemDefault()).toLocalDate()
                sheet.viewModel.onEvent(StartOfTakingSelected(date))
                Unit
            }
            7 -> {
                val repository = function as MedicineRepository
                val query = p1 as String
                // Page size 10. Unlike arity 5, the result is not cached in any scope.
                Pager(PagingConfig(pageSize = 10)) { repository.createSearchPagingSource(query) }.liveData
            }
            8 -> {
                val fragment = function as SelneRexTimeTableFragment
                val item = p1 as CalendarAdapterItem
                // The fragment reacts to the selection first, then the view model gets the event.
                fragment.onCalendarItemSelected(item)
                fragment.viewModel.onEvent(OnCalendarItemClicked(item))
                Unit
            }
            9 -> {
                (function as ToolbarWebScreenBinding).wvAh.loadUrl(p1 as String)
                Unit
            }
            10 -> {
                val application = function as BaseApplication
                val koinApplication = p1 as KoinApplication
                // Logging is at DEBUG level.
                koinApplication.androidLogger(Level.DEBUG)
                koinApplication.androidContext(application)
                // defaultModules are added after all the listed modules.
                koinApplication.modules(
                    listOf(
                        ordersModule, paymentModule, coroutineScopesModule, promotionsModule, cartModule,
                        favoritesModule, productModule, profileEditModule, appStorageModule, searchModule,
                        profileModule, storesModule, notificationsModule, authModule, checkoutModule,
                        bonusProgramModule, catalogModule, selneRexModule, filterModule, chatModule,
                        webviewModule
                    ) + defaultModules
                )
                Unit
            }
            11 -> {
                val filter = function as FacetFilter
                val param = p1 as FacetParam
                // SELECTABLE filters deselect the id; any other type disables it. The result is
                // returned.
                if (filter.type == FilterType.SELECTABLE) param.deselect(filter.id) else param.disabling(filter.id)
            }
            13 -> {
                (function as ChatHandler).delegate.handleMessage(p1 as com.fensanix.sdk.model.pojo.message.HistoryMessage)
                Unit
            }
            14 -> {
                val callback = function as (ProductCountChange) -> Unit
                callback.invoke(ProductCountChange(p1 as ProductCount))
                Unit
            }
            15 -> {
                val viewModel = function as ProductScanViewModel
                val productCount = p1 as ProductCount
                // The count changes asynchronously, so this returns before it is applied. The work
                // is cancelled if the view model is cleared.
                viewModel.viewModelScope.launch {
                    viewModel.changeProductCount(productCount)
                }
                Unit
            }
            16 -> {
                val editor = function as PreferencesEditor
                val context = p1 as Context
                // A single migration that reads the SharedPreferences file named by editor.name.
                listOf(SharedPreferencesMigration(context, editor.name))
            }
            17 -> {
                val repository = function as EntryRepository
                val key = (p1 as ChatEntry).key
                val liveData: LiveData<*>
                // A blank key, even one made of whitespace only, counts as no key. Arity 24
                // rejects only null or empty ids.
                if (key.isNotBlank()) {
                    liveData = repository.observe(key)
                } else {
                    val empty = EmptyLiveData<Any?>()
                    empty.postValue(null)
                    liveData = empty
                }
                liveData
            }
            18 -> {
                val select = function as SelectParam
                val param = p1 as FacetParam
                // If any option is selected the whole select is applied; otherwise it is
                // deselected by id.
                if (select.options.any { it.isSelected }) param.selecting(select) else param.deselect(select.id)
            }
            else -> {
                // Reached by every arity not listed above, so function must be a
                // CounterButtonSView.
                val counterButton = function as CounterButtonSView
                val count = p1 as Int
                val binding = counterButton.binding
                // Exactly one view is visible. Count 3 shows the counter, while 0 or a negative
                // count shows the button.
                binding.counter.visibility = if (count > 0) View.VISIBLE else View.GONE
                binding.button.visibility = if (count > 0) View.GONE else View.VISIBLE
                Unit
            }
        }
    }
}

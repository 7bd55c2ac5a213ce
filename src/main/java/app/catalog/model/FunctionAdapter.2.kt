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
import app.calendar.state.OnCalendarItemClicked
import app.calendar.state.StartOfTakingSelected
import app.cards.CardsAdapter
import app.cards.event.CardClicked
import app.contactform.ContactFormState
import app.contactform.markContactFormSent
import app.coroutines.PreferencesEditor
import app.delivery.model.ObtainMethodViewData
import app.filter.FacetFilter
import app.filter.FilterType
import app.filter.checklist.CheckListSelected
import app.filter.checklist.FilterCheckListItem
import app.items.view.Callbacks
import app.items.view.ChatEntryHandler
import app.selnerex.CalendarAdapterItem
import app.net.BaseApplication
import app.product.ProductCount
import app.productdetails.CurrentProductCountChange
import app.productselection.ui.ProductCountChange
import app.profile.model.ProfileMenuItem
import app.profile.state.MenuItemClicked
import app.scan.ProductScanViewModel
import galvetra.GalveTraAction
import galvetra.GalveTraViewModel
import chat.entry.ChatEntry
import chat.entry.PositionedEntry
import chat.handler.ChatHandler
import chat.livedata.EmptyLiveData
import chat.repository.EntryRepository
import com.fensanix.sdk.model.repository.contacts.ContactForm
import java.time.Instant
import java.time.ZoneId
import kotlinx.coroutines.launch
import ru.zenvenix.feature.bonus_program.history.GalveTraBottomSheet
import ru.zenvenix.ui.main.catalog.filter.check_list.FilterCheckListBottomSheetFragment
import ru.zenvenix.ui.main.medical_reminder.SelneRexReceptionScheduleBottomSheet
import ru.zenvenix.ui.main.medical_reminder.SelneRexTimeTableFragment
import ru.zenvenix.ui.main.profile.main.ProfileFragment
import ru.zenvenix.ui.utils.design_components.button.CounterButtonSView
import ui.binding.ToolbarWebScreenBinding

/**
 * The rest of [FunctionAdapter.invoke]: the branches whose bodies need classes that are still out of the build
 * (this file is on out-of-build.txt). Each branch goes back into FunctionAdapter, or to its one caller, when
 * its classes come in. Arities 28 and 29 (`else`) are written out at their callers, ProfileEventLambda and
 * CounterButtonSView.
 */
@Suppress("UNCHECKED_CAST")
internal fun FunctionAdapter.invokeRest(p1: Any?): Any? {
    val function = function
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
        27 -> {
            (function as FilterCheckListBottomSheetFragment).viewModel
                .onAction(CheckListSelected(p1 as FilterCheckListItem))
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
    }
}

package offers

import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.core.view.isVisible
import com.quarovex.gorzdrav.R
import com.quarovex.ui.widget.sectionedadapter.Section
import com.quarovex.valueobject.ItemsSort
import com.quarovex.valueobject.Offer
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow

// The rows of the promotion screen (ui.offer_details.OfferDetailsFragment) around its products.

/** The promotion's head: its title, active dates and short description. */
class OfferSection : Section<Offer>(R.layout.progb_offer_header) {

    fun bind(offer: Offer?) = setItems(listOfNotNull(offer))

    /** The promotion shown, or null before it has loaded. */
    fun offer(): Offer? = items.firstOrNull()

    override fun bind(view: View, item: Offer, position: Int) {
        view.requireViewById<TextView>(R.id.offer_title).text = item.name
        view.requireViewById<TextView>(R.id.offer_dates).apply {
            text = item.dateActiveString
            isVisible = !item.dateActiveString.isNullOrEmpty()
        }
        view.requireViewById<TextView>(R.id.offer_preview).text = item.previewDescr
    }
}

/** The promotion's description under its head. */
class DescriptionSection : Section<String>(R.layout.progb_offer_description) {

    fun setText(text: String?) = setItems(listOfNotNull(text))

    override fun bind(view: View, item: String, position: Int) {
        (view as TextView).text = item
    }
}

/**
 * The bar over the products: a search field (a search action sends its query and asks to hide the
 * keyboard), the sort button showing the chosen sort, and the filter button, shown only when the
 * list can be filtered.
 */
class SortSection : Section<Unit>(R.layout.progb_offer_sort) {

    private val sorts = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    private val filterTaps = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    private val queries = MutableSharedFlow<String>(extraBufferCapacity = 1)
    private val hideKeyboard = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    private var sort: ItemsSort? = null
    private var filtersAvailable = false
    private var query = ""

    init {
        setItems(listOf(Unit))
    }

    fun sortClicks(): Flow<Unit> = sorts
    fun filterClicks(): Flow<Unit> = filterTaps
    fun searchQueries(): Flow<String> = queries
    fun hideKeyboardEvents(): Flow<Unit> = hideKeyboard

    fun setSort(sort: ItemsSort) {
        this.sort = sort
        notifyDataSetChanged()
    }

    fun setFiltersAvailable(available: Boolean) {
        filtersAvailable = available
        notifyDataSetChanged()
    }

    /** Back to no query and no chosen sort. */
    fun reset() {
        sort = null
        query = ""
        notifyDataSetChanged()
    }

    override fun bind(view: View, item: Unit, position: Int) {
        view.requireViewById<EditText>(R.id.sort_search).apply {
            if (text.toString() != query) setText(query)
            setOnEditorActionListener { field, actionId, _ ->
                if (actionId != EditorInfo.IME_ACTION_SEARCH) return@setOnEditorActionListener false
                query = field.text.toString()
                queries.tryEmit(query)
                hideKeyboard.tryEmit(Unit)
                true
            }
        }
        view.requireViewById<TextView>(R.id.sort_button).apply {
            text = sort?.let { it.shortName ?: it.name } ?: context.getString(R.string.offer_sort)
            setOnClickListener { sorts.tryEmit(Unit) }
        }
        view.requireViewById<TextView>(R.id.filter_button).apply {
            isVisible = filtersAvailable
            setOnClickListener { filterTaps.tryEmit(Unit) }
        }
    }
}

/** The notice that the filters leave no products, with a button that resets them. */
class EmptyFilterSection : Section<Unit>(R.layout.progb_offer_empty_filter) {

    private val resets = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    init {
        setItems(listOf(Unit))
    }

    fun resetClicks(): Flow<Unit> = resets

    override fun bind(view: View, item: Unit, position: Int) {
        view.requireViewById<View>(R.id.filter_reset).setOnClickListener { resets.tryEmit(Unit) }
    }
}

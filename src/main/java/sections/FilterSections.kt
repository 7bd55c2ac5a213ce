package sections

import android.os.Parcelable
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.quarovex.clean.domain.models.ProductsPrice
import com.quarovex.gorzdrav.R
import com.quarovex.ui.widget.sectionedadapter.Section
import com.quarovex.valueobject.ItemsPrice
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import com.quarovex.clean.domain.models.FilterFacet as ProductsFacet
import com.quarovex.valueobject.FilterFacet as ItemsFacet

// The rows of program B's filter screens, over either model: ui.items.filters.FilterActivity's (ItemsPrice,
// valueobject.FilterFacet) and the clean FilterActivity's (ProductsPrice, clean FilterFacet; it names them
// viewmodels.PriceViewModel/ExtraViewModel/FilterListViewModel).

/** The price range: from and to, with the list's limits as hints; each edit comes out of [priceChanges]. */
class PriceSection<T : Parcelable> : Section<T>(R.layout.progb_filter_price) {

    private val changes = MutableSharedFlow<T>(extraBufferCapacity = 1)

    fun priceChanges(): Flow<T> = changes

    /** No price (the list has no price range) shows no row. */
    fun setItem(price: T?) = setItems(listOfNotNull(price))

    /** The clean screen's name for [setItem]. */
    fun submitItem(price: T?) = setItem(price)

    override fun bind(view: View, item: T, position: Int) {
        // The limits and the chosen range: min limit, min, max limit, max.
        val (minLimit, minPrice, maxLimit, maxPrice) = when (item) {
            is ItemsPrice -> listOf(item.minPriceLimit, item.minPrice, item.maxPriceLimit, item.maxPrice)
            is ProductsPrice -> listOf(item.minPriceLimit, item.minPrice, item.maxPriceLimit, item.maxPrice)
            else -> listOf(null, null, null, null)
        }
        val min = view.requireViewById<EditText>(R.id.price_min)
        val max = view.requireViewById<EditText>(R.id.price_max)
        (view.getTag(R.id.price_min) as? TextWatcher)?.let {
            min.removeTextChangedListener(it)
            max.removeTextChangedListener(it)
        }
        min.hint = view.context.getString(R.string.filter_price_from, minLimit.toString())
        max.hint = view.context.getString(R.string.filter_price_to, maxLimit.toString())
        min.setText(minPrice?.toString().orEmpty())
        max.setText(maxPrice?.toString().orEmpty())
        val watcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            override fun afterTextChanged(s: Editable?) {
                changes.tryEmit(withRange(item, min.text.toString().toFloatOrNull(), max.text.toString().toFloatOrNull()))
            }
        }
        min.addTextChangedListener(watcher)
        max.addTextChangedListener(watcher)
        view.setTag(R.id.price_min, watcher)
    }

    @Suppress("UNCHECKED_CAST")
    private fun withRange(item: T, min: Float?, max: Float?): T = when (item) {
        is ItemsPrice -> item.copy(minPrice = min, maxPrice = max) as T
        is ProductsPrice -> item.copy(minPrice = min, maxPrice = max) as T
        else -> item
    }
}

/** The filter screen builds it beside the price and the facets but shows it nowhere. */
class OptionsSection

/** The facets, each with the values checked in it; a tap comes out of [facetClicks] (the screen edits it in FacetActivity). */
class FacetSection<T : Parcelable> : Section<T>(R.layout.progb_filter_facet) {

    private val clicks = MutableSharedFlow<T>(extraBufferCapacity = 1)

    fun facetClicks(): Flow<T> = clicks

    fun currentList(): List<T> = items

    /** The clean screen's name for [currentList]. */
    fun currentItems(): List<T> = currentList()

    /** Shows [list] again even when it is the list shown, edited in place. */
    fun submitList(list: List<T>?) = setItems(list?.toList())

    /** The clean screen's name for [submitList]. */
    fun submitItems(list: List<T>?) = submitList(list)

    override fun bind(view: View, item: T, position: Int) {
        val (name, checked) = when (item) {
            is ItemsFacet -> item.name to item.data.orEmpty().filter { it.checked }.map { it.value }
            is ProductsFacet -> item.name to item.data.orEmpty().filter { it.checked }.map { it.value }
            else -> "" to emptyList()
        }
        view.requireViewById<TextView>(R.id.facet_name).text = name
        view.requireViewById<TextView>(R.id.facet_values).text = checked.joinToString()
        view.setOnClickListener { clicks.tryEmit(item) }
    }
}

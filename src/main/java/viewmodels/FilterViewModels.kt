package viewmodels

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.quarovex.clean.domain.models.FilterFacet
import com.quarovex.clean.domain.models.ProductsPrice
import com.quarovex.gorzdrav.R
import com.quarovex.ui.widget.sectionedadapter.Section
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow

// The rows of the clean filter screen (clean.presentation.items.filters.FilterActivity), the twins of
// sections.PriceSection/OptionsSection/FacetSection for clean-domain filters.

/** The price range: from and to, with the list's limits as hints; each edit comes out of [priceChanges]. */
class PriceViewModel : Section<ProductsPrice>(R.layout.progb_filter_price) {

    private val changes = MutableSharedFlow<ProductsPrice>(extraBufferCapacity = 1)

    fun priceChanges(): Flow<ProductsPrice> = changes

    /** No price (the list has no price range) shows no row. */
    fun submitItem(price: ProductsPrice?) = setItems(listOfNotNull(price))

    override fun bind(view: View, item: ProductsPrice, position: Int) {
        val min = view.requireViewById<EditText>(R.id.price_min)
        val max = view.requireViewById<EditText>(R.id.price_max)
        min.hint = view.context.getString(R.string.filter_price_from, item.minPriceLimit.toString())
        max.hint = view.context.getString(R.string.filter_price_to, item.maxPriceLimit.toString())
        min.setText(item.minPrice?.toString().orEmpty())
        max.setText(item.maxPrice?.toString().orEmpty())
        val watcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            override fun afterTextChanged(s: Editable?) {
                changes.tryEmit(item.copy(minPrice = min.text.toString().toFloatOrNull(), maxPrice = max.text.toString().toFloatOrNull()))
            }
        }
        min.addTextChangedListener(watcher)
        max.addTextChangedListener(watcher)
    }
}

/** The filter screen builds it beside the price and the facets but shows it nowhere. */
class ExtraViewModel

/** The facets, each with the values checked in it; a tap comes out of [facetClicks] (the screen edits it in FacetActivity). */
class FilterListViewModel : Section<FilterFacet>(R.layout.progb_filter_facet) {

    private val clicks = MutableSharedFlow<FilterFacet>(extraBufferCapacity = 1)

    fun facetClicks(): Flow<FilterFacet> = clicks

    fun currentItems(): List<FilterFacet> = items

    /** Shows [list] again even when it is the list shown, edited in place. */
    fun submitItems(list: List<FilterFacet>?) = setItems(list?.toList())

    override fun bind(view: View, item: FilterFacet, position: Int) {
        view.requireViewById<TextView>(R.id.facet_name).text = item.name
        view.requireViewById<TextView>(R.id.facet_values).text = item.data.orEmpty().filter { it.checked }.joinToString { it.value }
        view.setOnClickListener { clicks.tryEmit(item) }
    }
}

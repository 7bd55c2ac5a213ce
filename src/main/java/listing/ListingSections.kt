package listing

import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import com.quarovex.clean.domain.models.ProductsSort
import com.quarovex.gorzdrav.R
import com.quarovex.ui.widget.sectionedadapter.Section
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow

// The rows of the products screen (clean ItemsFragment) around its products.

/** The header over the products: the catalogue the group lies in. */
class CatalogHeaderAdapter : Section<String>(R.layout.progb_items_header) {

    fun setCatalogId(catalogId: String) = setItems(listOf(catalogId))

    override fun bind(view: View, item: String, position: Int) {
        view.requireViewById<TextView>(R.id.catalog_title).text = item
    }
}

/** The sort and filter buttons over the products; the button shows the chosen sort. */
class SortFilterAdapter : Section<Unit>(R.layout.progb_items_sort) {

    private val sorts = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    private val filters = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    private var sort: ProductsSort? = null

    init {
        setItems(listOf(Unit))
    }

    fun sortClicks(): Flow<Unit> = sorts
    fun filterClicks(): Flow<Unit> = filters

    fun setSort(sort: ProductsSort) {
        this.sort = sort
        notifyDataSetChanged()
    }

    override fun bind(view: View, item: Unit, position: Int) {
        view.requireViewById<TextView>(R.id.sort_button).apply {
            text = sort?.let { it.shortName ?: it.name } ?: context.getString(R.string.offer_sort)
            setOnClickListener { sorts.tryEmit(Unit) }
        }
        view.requireViewById<TextView>(R.id.filter_button).setOnClickListener { filters.tryEmit(Unit) }
    }
}

/** The button that resets the chosen facets and price range ([showNotice]: with the notice that they leave no products). */
class ResetFiltersAdapter(private val showNotice: Boolean) : Section<Unit>(R.layout.progb_offer_empty_filter) {

    private val resets = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    init {
        setItems(listOf(Unit))
    }

    fun resetClicks(): Flow<Unit> = resets

    override fun bind(view: View, item: Unit, position: Int) {
        view.requireViewById<TextView>(R.id.filter_notice).isVisible = showNotice
        view.requireViewById<View>(R.id.filter_reset).setOnClickListener { resets.tryEmit(Unit) }
    }
}

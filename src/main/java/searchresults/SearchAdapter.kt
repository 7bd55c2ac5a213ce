package searchresults

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.catalog.search.CatalogItemHolder
import app.catalog.search.ChipsHolder
import app.catalog.search.SearchItemHolder
import app.catalog.search.TextItemHolder
import app.search2.CategoryItem
import app.search2.ChipsItem
import app.search2.EmptyItem
import app.search2.History2
import app.search2.PopularProductItem
import app.search2.SearchItem
import app.search2.SearchItem2
import app.search2.SuggestionItem
import ru.zenvenix.R
import ru.zenvenix.ui.main.search.CatalogSearchFragment
import ru.zenvenix.ui.utils.design_components.header.HeaderView

/**
 * The list of the catalog search screen (SearchState.data), with the first commit's holders (as its other search list,
 * MultiTypeAdapter.2's kind 1, makes them): category and query rows (TextItemHolder), suggestions as header rows,
 * popular products, the empty state and spacers (CatalogItemHolder), the history chips (ChipsHolder); and the section
 * headers (History2).
 */
class SearchAdapter(private val fragment: CatalogSearchFragment) :
    ListAdapter<SearchItem2, SearchItemHolder>(object : DiffUtil.ItemCallback<SearchItem2>() {
        override fun areItemsTheSame(oldItem: SearchItem2, newItem: SearchItem2) = oldItem == newItem
        override fun areContentsTheSame(oldItem: SearchItem2, newItem: SearchItem2) = oldItem == newItem
    }) {

    override fun getItemViewType(position: Int): Int = when (getItem(position)) {
        is CategoryItem -> CATEGORY
        is SearchItem -> QUERY
        is History2 -> HEADER
        is SuggestionItem -> SUGGESTION
        is ChipsItem -> CHIPS
        is PopularProductItem -> PRODUCT
        is EmptyItem -> EMPTY
        else -> OTHER
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchItemHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            CATEGORY -> TextItemHolder(inflater.inflate(R.layout.item_search_text, parent, false), 0)
            QUERY -> TextItemHolder(inflater.inflate(R.layout.item_search_text, parent, false), 1)
            HEADER -> HeaderHolder(inflater.inflate(R.layout.item_search_header, parent, false))
            SUGGESTION -> CatalogItemHolder(HeaderView(parent.context).apply { layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT) }, 1, false)
            CHIPS -> ChipsHolder(inflater.inflate(R.layout.item_search_chip_group, parent, false))
            PRODUCT -> CatalogItemHolder(inflater.inflate(R.layout.item_product_card_horizontal_type_1_with_end_icon, parent, false), 2)
            EMPTY -> CatalogItemHolder(inflater.inflate(R.layout.item_product_card_empty, parent, false), 0)
            // A spacer (HeightItem): a bare view, as high as its item asks.
            else -> CatalogItemHolder(View(parent.context).apply { layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0) }, 3, false)
        }
    }

    override fun onBindViewHolder(holder: SearchItemHolder, position: Int) = holder.bind(getItem(position), fragment)

    override fun onViewRecycled(holder: SearchItemHolder) = holder.unbind()

    /** A section header: its title and, for the history, its button. */
    private class HeaderHolder(itemView: View) : SearchItemHolder(itemView) {
        override fun bind(item: SearchItem2, fragment: CatalogSearchFragment) {
            val header = item as History2
            itemView.findViewById<TextView>(R.id.tv_title)!!.setText(header.historyLabel)
            val button = itemView.findViewById<TextView>(R.id.tv_button)!!
            button.setText(header.buttonText)
            button.visibility = if (header.buttonText.isEmpty()) View.GONE else View.VISIBLE
        }

        override fun unbind() = Unit
    }

    private companion object {
        const val CATEGORY = 0
        const val QUERY = 1
        const val HEADER = 2
        const val SUGGESTION = 3
        const val CHIPS = 4
        const val PRODUCT = 5
        const val EMPTY = 6
        const val OTHER = 7
    }
}

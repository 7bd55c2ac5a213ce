package searchresults

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.catalog.search.SearchItemHolder
import app.catalog.search.TextItemHolder
import app.search2.CategoryItem
import app.search2.HeightItem
import app.search2.History2
import app.search2.SearchItem
import app.search2.SearchItem2
import ru.zenvenix.R
import ru.zenvenix.ui.main.search.CatalogSearchFragment

/**
 * The list of the catalog search screen (SearchState.data): category and query rows (TextItemHolder), section
 * headers (History2) and spacers (HeightItem). Rows whose holders are still out of the build (CatalogItemHolder:
 * suggestions, popular products, the empty state; ChipsHolder: the history chips) show as empty rows meanwhile.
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
        else -> OTHER
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchItemHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            CATEGORY -> TextItemHolder(inflater.inflate(R.layout.item_search_text, parent, false), 0)
            QUERY -> TextItemHolder(inflater.inflate(R.layout.item_search_text, parent, false), 1)
            HEADER -> HeaderHolder(inflater.inflate(R.layout.item_search_header, parent, false))
            else -> SpacerHolder(View(parent.context).apply { layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0) })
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

    /** A blank row, as high as a HeightItem asks (0 for rows whose holders are out). */
    private class SpacerHolder(itemView: View) : SearchItemHolder(itemView) {
        override fun bind(item: SearchItem2, fragment: CatalogSearchFragment) {
            itemView.layoutParams.height = (item as? HeightItem)?.height ?: 0
        }

        override fun unbind() = Unit
    }

    private companion object {
        const val CATEGORY = 0
        const val QUERY = 1
        const val HEADER = 2
        const val OTHER = 3
    }
}

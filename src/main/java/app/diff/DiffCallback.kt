package app.diff

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import categories.CategoryItem
import ru.zenvenix.R

/**
 * The root categories list of RootCategoriesFragment (its lambda class builds it with the item tap handler): one row a
 * category showing its name, compared by PageDiffCallback; a tap hands the row's item to [onItemClick].
 */
class DiffCallback(private val onItemClick: (CategoryItem) -> Unit) :
    ListAdapter<Any, DiffCallback.Holder>(PageDiffCallback) {

    class Holder(view: View) : RecyclerView.ViewHolder(view)

    fun setItems(items: List<CategoryItem>) = submitList(items)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_root_category, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = getItem(position) as CategoryItem
        (holder.itemView as TextView).text = item.name
        holder.itemView.setOnClickListener { onItemClick(item) }
    }
}

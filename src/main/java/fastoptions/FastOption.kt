package fastoptions

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import ru.zenvenix.R

/** A chip of the catalog's quick-options row (CatalogFragment.handleState builds them). */
sealed interface FastOption

/** "All categories": the chip of the top level. */
object AllCategoriesOption : FastOption

/** The current subcategory. */
data class SubcategoryOption(val id: String, val name: String) : FastOption

enum class FilterOptionType { BOOLEAN, SELECTABLE }

/** A boolean or selected filter value. */
data class FilterOption(val id: String, val title: String, val isSelected: Boolean, val icon: Int?, val type: FilterOptionType) : FastOption

enum class FastOptionsStyle { CATALOG }

/**
 * The chips row: a tap on a chip gives [onClick]; a tap on a selected filter chip's close mark gives [onRemove].
 */
class FastOptionsAdapter(
    val style: FastOptionsStyle,
    private val onClick: (FastOption) -> Unit,
    private val onRemove: (FastOption) -> Unit,
) : ListAdapter<FastOption, FastOptionsAdapter.Holder>(object : DiffUtil.ItemCallback<FastOption>() {
    override fun areItemsTheSame(oldItem: FastOption, newItem: FastOption) = oldItem == newItem
    override fun areContentsTheSame(oldItem: FastOption, newItem: FastOption) = oldItem == newItem
}) {

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById<TextView>(R.id.tv_fast_option)!!
        val close: View = view.findViewById<View>(R.id.iv_fast_option_close)!!
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_fast_option, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val option = getItem(position)
        holder.title.text = when (option) {
            AllCategoriesOption -> holder.itemView.context.getString(R.string.catalog_all_categories)
            is SubcategoryOption -> option.name
            is FilterOption -> option.title
        }
        holder.itemView.isSelected = option is FilterOption && option.isSelected
        holder.close.visibility = if (option is FilterOption && option.isSelected) View.VISIBLE else View.GONE
        holder.itemView.setOnClickListener { onClick(option) }
        holder.close.setOnClickListener { onRemove(option) }
    }
}

package app.filters.chips

import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.catalog.filter.BooleanChange
import app.catalog.filter.SelectsChange
import app.filters.items.BooleanFilter
import app.filters.items.PriceFilter
import app.filters.items.SelectFilter
import app.sheet.ViewAction
import ru.zenvenix.R

/**
 * The filter sheet's rows (CatalogFilterFragment): the price range, a check box per yes/no filter (BooleanChange) and
 * a select's title with a check box per value (SelectsChange with the value flipped). Every change goes to [onAction];
 * a tap on a select's title to [onSelectClick] (its check list).
 */
class OptionsAdapter(private val onAction: (ViewAction) -> Unit, private val onSelectClick: (SelectFilter) -> Any?) :
    ListAdapter<Any, OptionsAdapter.Holder>(object : DiffUtil.ItemCallback<Any>() {
        override fun areItemsTheSame(oldItem: Any, newItem: Any) = oldItem == newItem
        override fun areContentsTheSame(oldItem: Any, newItem: Any) = oldItem == newItem
    }) {

    class Holder(val row: LinearLayout) : RecyclerView.ViewHolder(row)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(LinearLayout(parent.context).apply {
            orientation = LinearLayout.VERTICAL
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        })

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val row = holder.row
        val context = row.context
        row.removeAllViews()
        when (val item = getItem(position)) {
            is PriceFilter -> row.addView(TextView(context).apply {
                text = context.getString(R.string.filter_price_range, item.currentMin, item.currentMax)
            })
            is BooleanFilter -> row.addView(CheckBox(context).apply {
                text = item.name
                isChecked = item.isSelected
                setOnCheckedChangeListener { _, checked -> onAction(BooleanChange(item, checked)) }
            })
            is SelectFilter -> {
                row.addView(TextView(context).apply {
                    text = item.name
                    setOnClickListener { onSelectClick(item) }
                })
                item.options.forEachIndexed { index, option ->
                    row.addView(CheckBox(context).apply {
                        text = option.title
                        isChecked = option.selected
                        setOnCheckedChangeListener { _, checked ->
                            val newOptions = item.options.toMutableList()
                            newOptions[index] = option.copy(selected = checked)
                            onAction(SelectsChange(item, newOptions))
                        }
                    })
                }
            }
        }
    }
}

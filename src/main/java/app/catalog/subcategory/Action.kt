package app.catalog.subcategory

import android.content.Context
import androidx.appcompat.widget.SwitchCompat
import app.ui.models.MenuItemModel
import app.ui.models.RowView
import app.ui.models.SwitcherItem
import app.orders.OrderDomainModel

/** A deferred action: [kind] selects what is done with [target] and [argument]. */
class Action(
    val kind: Int,
    val target: Any,
    val argument: Any,
) : () -> Any? {
    /**
     * The kind picks the branch, and any kind not listed falls to the last one. A target or
     * argument of the wrong type for its kind throws ClassCastException.
     */
    override fun invoke(): Any? {
        return when (kind) {
            13 -> {
                val context = target as Context
                // Mode 0 opens the preferences as private to the app.
                context.getSharedPreferences(argument as String, Context.MODE_PRIVATE)
            }
            // A selected row of the subcategories sheet: the adapter's listener gets the row's category.
            1 -> {
                val adapter = target as MultiTypeAdapter
                val position = (argument as SelectedSubcategoryViewHolder).bindingAdapterPosition
                (adapter.listener as (Any?) -> Any?).invoke((adapter.currentList[position] as SubcategoryItem).category)
                Unit
            }
            // A suggested row of the subcategories sheet: the adapter's callback gets the row's category.
            2 -> {
                val adapter = target as SuggestedSubcategoriesAdapter
                val position = (argument as SuggestedSubcategoryViewHolder).bindingAdapterPosition
                (adapter.callback as (Any?) -> Any?).invoke(adapter.differ.currentList[position])
                Unit
            }
            // The order info row's copy icon: the target gets the order's number.
            3 -> {
                (target as (Any?) -> Any?).invoke((argument as OrderDomainModel).number)
                Unit
            }
            // A menu row's switcher (RowView): the row's SwitcherItem listener gets the switch's new state.
            11 -> {
                ((target as MenuItemModel).type as SwitcherItem).listener.invoke(((argument as RowView).binding.toggle as SwitchCompat).isChecked)
                Unit
            }
            // The other kinds are in Action.2.kt until their classes come in.
            else -> Unit
        }
    }
}

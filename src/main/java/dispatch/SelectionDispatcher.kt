package dispatch

import androidx.recyclerview.widget.AsyncListDiffer
import app.calendar.state.OnFormItem
import app.categories.CategoryViewHolder
import app.selnerex.FormSelection
import region.selection.RegionFragmentCallback
import region.selection.RegionItem
import talnetra.MultiTypeAdapter

/**
 * A row tap of a MultiTypeAdapter list, chosen by kind: 2 hands the tapped dosage form to the form
 * picker's view model, 5 hands the tapped region's id to the region list's owner callback, 6 hands the tapped row's
 * category to the categories list's callback (DispatchCallback kind 0).
 */
class SelectionDispatcher(
    private val kind: Int,
    private val adapter: MultiTypeAdapter,
    private val item: Any
) : () -> Unit {
    override fun invoke() {
        @Suppress("UNCHECKED_CAST")
        if (kind == 2) (adapter.source as (Any) -> Any?).invoke(OnFormItem((item as FormSelection).dosageForm))
        else if (kind == 6) {
            val differ = adapter.items as AsyncListDiffer<*>
            val position = (item as CategoryViewHolder).bindingAdapterPosition
            if (position >= 0) (adapter.source as (Any?) -> Any?).invoke(differ.currentList[position])
        }
        // Kind 5: the region list.
        else (adapter.source as RegionFragmentCallback).invoke((item as RegionItem).regionId)
    }
}

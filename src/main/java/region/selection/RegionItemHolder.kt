package region.selection

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import talnetra.MultiTypeAdapter
import ui.binding.ItemCardBinding

/**
 * A row of the region list (item_region_selection): the checkbox that marks the selected region
 * and the region's name, bound as ItemCardBinding type 17.
 */
class RegionItemHolder(
    @JvmField val adapter: MultiTypeAdapter,
    view: View
) : RecyclerView.ViewHolder(view) {
    @JvmField
    val binding: ItemCardBinding = ItemCardBinding.bindCheckbox(view)
}

package app.render

import androidx.fragment.app.Fragment
import app.catalog.filter.FilterListState
import app.filters.chips.OptionsAdapter
import ru.zenvenix.R
import ru.zenvenix.databinding.FragmentBottomSheetFilterBinding

/**
 * Renders a view state into a screen's binding; kind 2 is the filter sheet (CatalogFilterFragment): its rows and the
 * count of products the chosen filters leave. The files name no other kind.
 */
class BindingStateRenderer(
    private val kind: Int,
    private val fragment: Fragment,
    private val binding: FragmentBottomSheetFilterBinding,
) : (FilterListState) -> Unit {

    override fun invoke(state: FilterListState) {
        if (kind != 2) return
        (binding.filterList.adapter as OptionsAdapter).submitList(state.filterItems.filterNotNull())
        binding.tvCount.text =
            fragment.resources.getQuantityString(R.plurals.catalog_show_products, state.itemCount, state.itemCount)
    }
}

package region.selection

import androidx.core.view.isVisible
import androidx.recyclerview.widget.AsyncListDiffer
import ru.zenvenix.ui.main.region.RegionSelectionListFragment

/**
 * Serves three subscriptions, chosen by kind: 0 takes a region id string, 1 a state, and any other
 * kind an effect. A value of the wrong type throws ClassCastException at the cast.
 */
internal class RegionFragmentCallback(
    private val fragment: RegionSelectionListFragment,
    private val kind: Int
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val it = value as String
                fragment.viewModel.processAction(OnRegionSelected(it))
            }
            1 -> {
                val state = value as RegionSelectionState
                // No commit callback is passed, so nothing runs when the list diff is applied.
                (fragment.regionsAdapter.items as AsyncListDiffer<Any>).submitList(state.cities, null)
                fragment.binding!!.cancelTextView.isVisible = state.isCancelButtonVisible
                fragment.binding!!.iconClearSearch.isVisible = state.isClearTextIconVisible
            }
            else -> {
                val effect = value as RegionEffect
                // Both dismiss and cancel effects close the fragment.
                when (effect) {
                    is SearchReadyEffect -> fragment.binding!!.editTextSearch.addTextChangedListener(fragment.textWatcher)
                    is DismissEffect -> fragment.dismiss()
                    is CancelEffect -> fragment.dismiss()
                }
            }
        }
    }
}

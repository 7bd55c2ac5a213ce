package region.selection

import androidx.core.view.isVisible
import events.EffectEvent
import events.StateEvent
import ru.zenvenix.ui.main.region.RegionSelectionListFragment

/**
 * Serves three subscriptions, chosen by kind: 0 takes a region id string, 1 a state event, and any
 * other kind an effect event. A value of the wrong type throws ClassCastException at the cast.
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
                val it = value as StateEvent<RegionSelectionState>
                val state = it.state
                // No commit callback is passed, so nothing runs when the list diff is applied.
                fragment.regionsAdapter.differ.submitList(state.cities, null)
                fragment.binding.orderStatus.isVisible = state.isCancelButtonVisible
                fragment.binding.tvAddress.isVisible = state.isClearTextIconVisible
            }
            else -> {
                val it = value as EffectEvent<RegionEffect>
                val effect = it.effect
                // Both dismiss and cancel effects close the fragment.
                when (effect) {
                    is SearchReadyEffect -> fragment.binding.tvSum.addTextChangedListener(fragment.textWatcher)
                    is DismissEffect -> fragment.dismiss()
                    is CancelEffect -> fragment.dismiss()
                }
            }
        }
    }
}

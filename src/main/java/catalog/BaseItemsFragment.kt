package catalog

import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import base.BaseFragment
import basket.BasketViewModel
import com.quarovex.valueobject.Item
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Base of program B's paged product lists: a tapped product opens its details, a changed quantity
 * goes to the cart (the cart's answer comes back to the list through [onAddItem] and
 * [onRemoveItems]); the one-click and analytics handlers are the screens' own (their flows' onEach).
 */
abstract class BaseItemsFragment : BaseFragment() {

    lateinit var viewModelFactory: ViewModelProvider.Factory

    private val basketViewModel by activityViewModels<BasketViewModel> { viewModelFactory }

    abstract val screenName: String
    abstract val pageName: String
    abstract val breadcrumb: String
    abstract val viewModel: ViewModel
    abstract val itemEventsFlow: Flow<Item>
    abstract val changeQuantityFlow: Flow<Item>
    abstract val itemClickFlow: Flow<Item>
    abstract val buyOneClickFlow: Flow<Item>

    @get:LayoutRes
    abstract val layoutRes: Int

    override fun getLayoutId() = layoutRes

    abstract fun onAddItem(item: Item)

    abstract fun onRemoveItems(ids: List<Long>)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        itemEventsFlow.launchIn(viewLifecycleOwner.lifecycleScope)
        buyOneClickFlow.launchIn(viewLifecycleOwner.lifecycleScope)
        itemClickFlow.onEach { item -> openItemDetails(item.code, "", "") }.launchIn(viewLifecycleOwner.lifecycleScope)
        changeQuantityFlow.onEach { item ->
            basketViewModel.setQuantity(item.id, item.quantity,
                show = { onAddItem(item.copy(quantity = it)) }, remove = { onRemoveItems(listOf(item.id)) })
        }.launchIn(viewLifecycleOwner.lifecycleScope)
    }
}

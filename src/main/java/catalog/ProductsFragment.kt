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
import com.quarovex.clean.domain.models.Product
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Base of program B's paged lists of clean-domain products (the twin of [BaseItemsFragment], which
 * lists valueobject items): a tapped product ([productsFlow]) opens its details, a changed quantity
 * ([quantityFlow]) goes to the cart, whose answer comes back through [updateProduct] and
 * [removeItems]; the click and one-click flows carry the screens' own analytics.
 */
abstract class ProductsFragment(@LayoutRes layoutId: Int) : BaseFragment(layoutId) {

    lateinit var viewModelFactory: ViewModelProvider.Factory

    private val basketViewModel by activityViewModels<BasketViewModel> { viewModelFactory }

    abstract val binding: ViewModel
    abstract val itemEventsFlow: Flow<Product>
    abstract val quantityFlow: Flow<Product>
    abstract val productsFlow: Flow<Product>
    abstract val buyOneClickFlow: Flow<Product>
    abstract val screenName: String
    abstract val catalogId: String
    abstract val catalogTitle: String

    abstract fun updateProduct(product: Product)

    abstract fun removeItems(ids: List<Long>)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        itemEventsFlow.launchIn(viewLifecycleOwner.lifecycleScope)
        buyOneClickFlow.launchIn(viewLifecycleOwner.lifecycleScope)
        productsFlow.onEach { product -> openItemDetails(product.code, catalogId, catalogTitle) }
            .launchIn(viewLifecycleOwner.lifecycleScope)
        quantityFlow.onEach { product ->
            basketViewModel.setQuantity(product.id, product.quantity,
                show = { updateProduct(product.copy(quantity = it)) }, remove = { removeItems(listOf(product.id)) })
        }.launchIn(viewLifecycleOwner.lifecycleScope)
    }
}

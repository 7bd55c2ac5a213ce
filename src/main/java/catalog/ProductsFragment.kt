package catalog

import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import base.BaseFragment
import basket.BasketViewModel
import com.quarovex.clean.domain.models.Product
import com.quarovex.gorzdrav.R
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
        productsFlow.onEach { product ->
            findNavController().navigate(
                R.id.action_to_item_details,
                bundleOf("item_code" to product.code, "root_group" to catalogId, "group" to catalogTitle)
            )
        }.launchIn(viewLifecycleOwner.lifecycleScope)
        quantityFlow.onEach { product ->
            // A failed change leaves the product as the cart last had it.
            val cart = basketViewModel.setQuantity(product.id, product.quantity)
            val inCart = cart?.products?.find { it.id == product.id }
            when {
                inCart != null -> updateProduct(product.copy(quantity = inCart.quantity))
                cart != null -> removeItems(listOf(product.id))
                else -> updateProduct(product.copy(quantity = basketViewModel.cart.value.data?.products?.find { it.id == product.id }?.quantity ?: 0))
            }
        }.launchIn(viewLifecycleOwner.lifecycleScope)
    }
}

package vl

import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import basket.BasketViewModel
import com.quarovex.clean.domain.models.Product
import com.quarovex.gorzdrav.R
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach

/**
 * Base of program B's product screens: while the view exists the product flows are collected (the
 * screen's analytics run in them). A tapped analog opens its own details (under the same category
 * and section); a product whose quantity changed (the screen has set the new quantity) goes to the
 * cart, and the cart's answer comes back through [onProductChanged] (the quantity the cart holds)
 * and [onIdsUpdated] (the products in the cart).
 */
abstract class BaseFragment(@LayoutRes layoutId: Int) : base.BaseFragment(layoutId) {

    lateinit var viewModelFactory: ViewModelProvider.Factory

    private val basketViewModel by activityViewModels<BasketViewModel> { viewModelFactory }

    abstract val viewModel: ViewModel
    abstract val analogClicks: Flow<Product>
    abstract val productEvents: Flow<Product>
    abstract val favoriteChanges: Flow<Product>
    abstract val productState: Flow<Product>
    abstract val eventName: String
    abstract val category: String
    abstract val section: String

    abstract fun onProductChanged(product: Product)

    abstract fun onIdsUpdated(ids: List<Long>)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        merge(favoriteChanges, productState).launchIn(viewLifecycleOwner.lifecycleScope)
        analogClicks.onEach { product ->
            findNavController().navigate(
                R.id.action_to_item_details,
                bundleOf("item_code" to product.code, "root_group" to category, "group" to section)
            )
        }.launchIn(viewLifecycleOwner.lifecycleScope)
        productEvents.onEach { product ->
            // A failed change leaves the product as the cart last had it.
            val cart = basketViewModel.setQuantity(product.id, product.quantity)
            val quantity = (cart ?: basketViewModel.cart.value.data)?.products?.find { it.id == product.id }?.quantity ?: 0
            onProductChanged(product.copy(quantity = quantity))
            cart?.let { onIdsUpdated(it.products.map(Product::id)) }
        }.launchIn(viewLifecycleOwner.lifecycleScope)
    }
}

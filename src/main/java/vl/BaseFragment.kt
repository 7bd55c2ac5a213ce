package vl

import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import basket.BasketViewModel
import catalog.openItemDetails
import com.quarovex.clean.domain.models.Product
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
        analogClicks.onEach { product -> openItemDetails(product.code, category, section) }
            .launchIn(viewLifecycleOwner.lifecycleScope)
        productEvents.onEach { product ->
            val cart = basketViewModel.setQuantity(product.id, product.quantity)
            onProductChanged(product.copy(quantity = basketViewModel.quantityIn(cart, product.id) ?: 0))
            cart?.let { onIdsUpdated(it.products.map(Product::id)) }
        }.launchIn(viewLifecycleOwner.lifecycleScope)
    }
}

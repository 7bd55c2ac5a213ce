package base

import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.lifecycle.lifecycleScope
import basket.BasketViewModel
import com.quarovex.clean.domain.models.Product
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach

/**
 * Base of program B's cart screens: while the view exists the product flows are collected (the
 * screen's analytics run in them), and each quantity change is applied to the cart: BUY and INC
 * add one, DEC takes one off, REMOVE takes the product out. The new quantity is sent through
 * [basketViewModel]; then the product goes back through [onQuantityAction] and the cart's product
 * ids through [onProductIdsChanged].
 */
abstract class BaseCartFragment(@LayoutRes layoutId: Int) : BaseFragment(layoutId) {

    abstract val basketViewModel: BasketViewModel
    abstract val itemClickFlow: Flow<Product>
    abstract val quantityChangeFlow: Flow<Product>
    abstract val cartStateFlow: SharedFlow<Product>
    abstract val buyOneClickFlow: Flow<Product>
    abstract val screenName: String
    abstract val analyticsSourceName: String
    abstract val analyticsReferrerName: String

    abstract fun onQuantityAction(product: Product)

    abstract fun onProductIdsChanged(ids: List<Long>)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        merge(itemClickFlow, buyOneClickFlow, cartStateFlow).launchIn(viewLifecycleOwner.lifecycleScope)
        quantityChangeFlow.onEach(::changeQuantity).launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private suspend fun changeQuantity(product: Product) {
        product.quantity = when (product.event) {
            Product.Event.BUY, Product.Event.INC -> product.quantity + 1
            Product.Event.DEC -> (product.quantity - 1).coerceAtLeast(0)
            Product.Event.REMOVE -> 0
            Product.Event.NONE -> return
        }
        product.event = Product.Event.NONE
        product.isProgress = true
        val cart = basketViewModel.setQuantity(product)
        product.isProgress = false
        onQuantityAction(product)
        cart?.let { onProductIdsChanged(it.products.map(Product::id)) }
    }
}

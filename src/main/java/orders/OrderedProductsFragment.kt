package orders

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import by.kirich1409.viewbindingdelegate.viewBinding
import catalog.ProductsAdapter
import catalog.ProductsFragment
import com.quarovex.clean.domain.models.Product
import com.quarovex.databinding.FragmentOrderedProductsBinding
import com.quarovex.gorzdrav.R
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/**
 * The orders host's second tab: the products the client has ordered, page by page, from the
 * view model it shares with its host; a product opens its details and its cart buttons change the
 * cart (as in every product list).
 */
class OrderedProductsFragment : ProductsFragment(R.layout.fragment_ordered_products) {

    private val viewBinding by viewBinding(FragmentOrderedProductsBinding::bind)

    override val binding: OrdersViewModel by viewModels(ownerProducer = { requireParentFragment() })

    private val productsAdapter by lazy { ProductsAdapter("экран_ЗаказанныеТовары") }

    override val itemEventsFlow: Flow<Product> by lazy { productsAdapter.itemEvents() }
    override val quantityFlow: Flow<Product> by lazy { productsAdapter.quantityEvents() }
    override val productsFlow: Flow<Product> by lazy { productsAdapter.productEvents() }
    override val buyOneClickFlow: Flow<Product> by lazy { productsAdapter.buyOneClickEvents() }
    override val screenName = "OrderedProducts"
    override val catalogId = ""
    override val catalogTitle: String by lazy { getString(R.string.label_ordered_products) }

    override fun updateProduct(product: Product) = productsAdapter.updateProduct(product)

    override fun removeItems(ids: List<Long>) = productsAdapter.removeItems(ids)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding.recyclerView.adapter = productsAdapter
        viewLifecycleOwner.lifecycleScope.launch {
            binding.orderedProducts
                .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                .collect { productsAdapter.submitData(it) }
        }
    }
}

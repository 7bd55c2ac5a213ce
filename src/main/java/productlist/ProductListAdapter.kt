package productlist

import catalog.ProductsAdapter
import com.quarovex.clean.domain.models.Product
import kotlinx.coroutines.flow.Flow

/**
 * A paged list of products in the catalogue list's rows ([ProductsAdapter]): name, price, the cart
 * counter and the one-click button. A tap on a row is sent to [itemEvents]; [quantityEvents] and
 * [buyOneClickEvents] carry the product whose quantity a row changed and the one bought in one click.
 */
class ProductListAdapter : ProductsAdapter("Discount") {

    private var animated = true

    init {
        // A row's cart counter changes its product in place, so the diff of a list presented again
        // finds no change: its rows are drawn again.
        addOnPagesUpdatedListener { notifyItemRangeChanged(0, itemCount) }
    }

    val itemEvents: Flow<Product> = itemEvents()
    val quantityEvents: Flow<Product> = quantityEvents()
    val buyOneClickEvents: Flow<Product> = buyOneClickEvents()

    /** Whether rows animate when they change. */
    fun setAnimated(animated: Boolean) {
        this.animated = animated
    }
}

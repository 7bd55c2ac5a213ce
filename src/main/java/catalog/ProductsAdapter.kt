package catalog

import androidx.recyclerview.widget.DiffUtil
import com.quarovex.clean.domain.models.Product
import kotlinx.coroutines.flow.Flow

/**
 * A paged list of clean-domain products ([screenName] names the list in analytics), the [CartRowsAdapter] of Product.
 * A row tap comes out of [itemEvents] and [productEvents]; the cart's answers come back through [updateProduct] and
 * [removeItems].
 */
open class ProductsAdapter(screenName: String) : CartRowsAdapter<Product>(screenName, DIFF) {

    fun productEvents(): Flow<Product> = itemEvents()

    /** The product is in the cart with [product]'s quantity now. */
    fun updateProduct(product: Product) = update(listOf(product.id), product.quantity)

    override fun idOf(product: Product) = product.id
    override fun nameOf(product: Product) = product.name
    override fun priceOf(product: Product) = product.price
    override fun stateOf(product: Product) = product.shopperViewState
    override fun quantityOf(product: Product) = product.quantity
    override fun limitOf(product: Product) = product.limitValue
    override fun isAvailable(product: Product) = product.isAvailable
    override fun isOneClickAvailable(product: Product) = product.isOneClickAvailable

    override fun set(product: Product, event: Product.Event, quantity: Int, progress: Boolean) {
        product.event = event
        product.quantity = quantity
        product.isProgress = progress
    }

    private companion object {
        val DIFF = object : DiffUtil.ItemCallback<Product>() {
            override fun areItemsTheSame(oldItem: Product, newItem: Product) = oldItem.areItemsTheSame(newItem)
            override fun areContentsTheSame(oldItem: Product, newItem: Product) = oldItem.areContentsTheSame(newItem)
        }
    }
}

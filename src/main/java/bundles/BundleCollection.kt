/*
 * Lists products under an id and label, plus a productId linking the collection to one product.
 */
package bundles

import app.state4.TextValue
import product.model.ProductDomainModel as Product

data class BundleCollection(
    override val id: String,
    override val label: TextValue,
    override val products: List<Product>,
    val productId: String,
) : BundleCollectionBase()

package bundles

import app.state4.TextValue
import product.model.ProductDomainModel

/**
 * A titled collection of bundle products; BundleCollection is one kind.
 */
abstract class BundleCollectionBase {
    abstract val id: String
    abstract val label: TextValue
    abstract val products: List<ProductDomainModel>
}

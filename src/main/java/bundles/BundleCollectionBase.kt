package bundles

import app.state4.TextValue2
import product.model.ProductDomainModel

/**
 * A titled collection of bundle products; BundleCollection (a bundle of one product) and
 * CollectionRef (a plain titled product list) are its two kinds.
 */
sealed class BundleCollectionBase {
    abstract val id: String
    abstract val label: TextValue2
    abstract val products: List<ProductDomainModel>
}

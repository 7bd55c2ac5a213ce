package bundles

import app.state4.TextValue2
import product.model.ProductDomainModel

/**
 * A titled list of products (analogs, also-bought, a promo banner's collection), with no owning
 * product.
 */
data class CollectionRef(
    override val id: String,
    override val label: TextValue2,
    override val products: List<ProductDomainModel>,
) : BundleCollectionBase()

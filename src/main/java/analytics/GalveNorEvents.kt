package analytics

import com.quarovex.valueobject.Group

/** Program B's catalogue events, sent through [Analytics]. */
class GalveNorEvents {

    fun groupOpened(group: Group) = Analytics.trackCategory(group.id, group.code)

    /** The products shown in the cart, each reported with its quantity. */
    fun submit(products: List<com.quarovex.clean.domain.models.Product>) =
        Analytics.track("cart_view " + products.joinToString { "${it.id}x${it.quantity}" })

    /** A product's details shown, and the visit to its page. */
    fun trackProductView(product: com.quarovex.clean.domain.models.Product) = Analytics.track("product_view ${product.id}")

    fun trackProductVisit(product: com.quarovex.clean.domain.models.Product) = Analytics.track("product_visit ${product.id}")

    /** The favourite products shown. */
    fun trackFavorites(products: List<com.quarovex.clean.domain.models.Product>) =
        Analytics.track("favorites_view " + products.joinToString { it.id.toString() })

    /** A client signed in. */
    fun trackAuthorization(client: com.quarovex.clean.domain.models.Client) = Analytics.track("authorization ${client.id}")

    /** A registered client's profile, as the form sent it. */
    fun sendClient(client: com.quarovex.clean.domain.models.Client) = Analytics.track("client ${client.id}")
}

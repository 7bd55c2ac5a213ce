package analytics

/**
 * The e-commerce events of program B's product lists (opening a product, buying in one click,
 * putting it in the cart), each sent through [Analytics] with the list's screen, page and breadcrumb.
 */
object EcommerceTracker {

    fun itemClick(screen: String, breadcrumb: String?, pageName: String?, name: String?, id: Long, price: Double) =
        Analytics.itemClick(screen, pageName, breadcrumb, name, id, price)

    fun buyOneClick(screen: String, pageName: String?, breadcrumb: String?, name: String?, id: Long, price: Double) =
        Analytics.buyOneClick(screen, pageName, breadcrumb, name, id, price)

    fun cartChange(
        screen: String, query: String?, pageName: String?, breadcrumb: String?,
        name: String?, id: Long, price: Double, quantity: Int,
    ) = Analytics.addToCart(screen, query, pageName, breadcrumb, name, id, price, quantity)
}

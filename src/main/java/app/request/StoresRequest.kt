package app.request

import md.b_2

/**
 * Position and address are both optional, and products may be empty since nothing checks it.
 */
data class StoresRequest(
    @b_2("filters")
    val filters: FilterRequest,
    @b_2("products")
    val products: List<ProductRequest2>,
    @b_2("clientPosition")
    val clientPosition: ClientPosition?,
    @b_2("searchAddress")
    val searchAddress: String?
) {
    override fun toString(): String =
        "StoresRequest(filters=$filters, products=$products, clientPosition=$clientPosition, address=$searchAddress)"
}

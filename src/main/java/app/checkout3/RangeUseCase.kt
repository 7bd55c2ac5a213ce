package app.checkout3

import app.network.api.MobileApi
import mapping.mapResponse
import network.withBlock
import product.mapping.ProductsResponseMapper

class RangeUseCase(
    private val api: MobileApi,
    private val mapper: ProductsResponseMapper,
) {
    suspend fun fetchDefault(): DomainResultOfResponse<Products> {
        val result = withBlock { api.getProducts() }
        return result.mapResponse(mapper)
    }

    suspend fun fetchPage(start: Int, end: Int): DomainResultOfResponse<Products> {
        val result = withBlock {
            // The bounds are passed as one string, so 10 and 30 become "10,30". The order of the
            // bounds is not validated.
            api.getProducts(orderRange = "$start,$end")
        }
        return result.mapResponse(mapper)
    }
}

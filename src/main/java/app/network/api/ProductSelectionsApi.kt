package app.network.api

import hs.q0_2
import http.annotations.f_2
import http.annotations.t_2
import ru.zenvenix.data.network.response.ProductsResponse

/**
 * Only previouslyBought is paged; the other two take no arguments.
 */
interface ProductSelectionsApi {

    @f_2("mobile/v2/productSelections/popular")
    suspend fun getPopular(): q0_2<ProductsResponse>

    @f_2("mobile/v2/productSelections/specialForYou")
    suspend fun getSpecialForYou(): q0_2<ProductsResponse>

    @f_2("mobile/v2/productSelections/previouslyBought")
    suspend fun getPreviouslyBought(
        @t_2("page") pageNumber: Int,
        @t_2("count") pageSize: Int,
    ): q0_2<ProductsResponse>
}

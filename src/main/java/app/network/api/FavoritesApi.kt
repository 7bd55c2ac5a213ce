package app.network.api

import app.network2.ProductIdBody
import hs.q0_2
import http.annotations.a_2
import http.annotations.f_2
import http.annotations.h_2
import http.annotations.o_2
import http.annotations.t_2
import qj.b0_2
import ru.zenvenix.data.network.response.ProductsResponse

/**
 * Listing uses v2, while add and remove share one v1 path.
 */
interface FavoritesApi {

    @f_2("mobile/v2/user/me/favorites")
    suspend fun getFavorites(
        @t_2("page") pageNumber: Int,
        @t_2("count") pageSize: Int,
    ): q0_2<ProductsResponse>

    @o_2("mobile/v1/user/me/favorites")
    suspend fun addFavorites(@a_2 productId: ProductIdBody): q0_2<b0_2>

    /**
     * Declared through h_2 with method DELETE and hasBody = true so the product id goes in the
     * body.
     */
    @h_2(method = "DELETE", path = "mobile/v1/user/me/favorites", hasBody = true)
    suspend fun removeFavorites(@a_2 productId: ProductIdBody): q0_2<b0_2>
}

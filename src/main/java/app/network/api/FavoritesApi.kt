package app.network.api

import app.network2.ProductIdBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.POST
import retrofit2.http.Query
import ru.zenvenix.data.network.response.ProductsResponse

/**
 * Listing uses v2, while add and remove share one v1 path.
 */
interface FavoritesApi {

    @GET("mobile/v2/user/me/favorites")
    suspend fun getFavorites(
        @Query("page") pageNumber: Int,
        @Query("count") pageSize: Int,
    ): Response<ProductsResponse>

    @POST("mobile/v1/user/me/favorites")
    suspend fun addFavorites(@Body productId: ProductIdBody): Response<Unit>

    /**
     * Declared through HTTP with method DELETE and hasBody = true so the product id goes in the
     * body.
     */
    @HTTP(method = "DELETE", path = "mobile/v1/user/me/favorites", hasBody = true)
    suspend fun removeFavorites(@Body productId: ProductIdBody): Response<Unit>
}

/*
 * Declares three Retrofit suspend GETs that each return ProductsResponse. Popular and
 * special-for-you take no parameters, while previously bought is paged by page and count.
 */
package app.network.api

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query
import ru.zenvenix.data.network.response.ProductsResponse

interface ProductSelectionsApi {

    @GET("mobile/v2/productSelections/popular")
    suspend fun getPopular(): Response<ProductsResponse>

    @GET("mobile/v2/productSelections/specialForYou")
    suspend fun getSpecialForYou(): Response<ProductsResponse>

    @GET("mobile/v2/productSelections/previouslyBought")
    suspend fun getPreviouslyBought(
        @Query("page") pageNumber: Int,
        @Query("count") pageSize: Int,
    ): Response<ProductsResponse>
}

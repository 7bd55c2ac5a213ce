/*
 * Declares the Retrofit endpoints for the important-product loyalty screen: two GETs fetch the
 * screen and its details, and a PUT marks one product important.
 */
package fennelio

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Path
import ru.zenvenix.feature.important_product.FenneLioDetailsResponse
import ru.zenvenix.feature.important_product.FenneLioScreenResponse

interface FenneLioApi {
    @GET("mobile/v1/me/loyalty/important-product-screen/details")
    suspend fun fetchDetails(): Response<FenneLioDetailsResponse>

    /**
     * productId is placed into the URL path, and the response has no body to read.
     */
    @PUT("mobile/v1/products/{productId}/important")
    suspend fun markImportant(@Path("productId") productId: String): Response<Unit>

    @GET("mobile/v1/me/loyalty/important-product-screen")
    suspend fun fetchScreen(): Response<FenneLioScreenResponse>
}

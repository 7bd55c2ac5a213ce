/*
 * Declares two Retrofit suspend GETs for a bundle: one returns the bundle as
 * ProductDetailsResponse, the other fetches the selection for one product inside that bundle.
 */
package app.network.api

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import ru.zenvenix.data.network.response.detail_product_cart.ProductDetailsResponse
import ru.zenvenix.data.network.response.detail_product_cart.api.BundleProductSelectionResponse

interface BundleApi {

    @GET("mobile/v1/bundles/{bundleId}")
    suspend fun getBundle(
        @Path("bundleId") bundleId: String,
    ): Response<ProductDetailsResponse>

    /**
     * Both path segments must be filled, with bundleId first and productId second.
     */
    @GET("mobile/v1/bundles/{bundleId}/productSelections/{productId}")
    suspend fun getBundleProductSelection(
        @Path("bundleId") bundleId: String,
        @Path("productId") productId: String,
    ): Response<BundleProductSelectionResponse>
}

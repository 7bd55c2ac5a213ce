package app.network.api

import hs.q0_2
import http.annotations.f_2
import http.annotations.s_2
import ru.zenvenix.data.network.response.detail_product_cart.ProductDetailsResponse
import ru.zenvenix.data.network.response.detail_product_cart.api.BundleProductSelectionResponse

/**
 * Both calls address a bundle by id in the path.
 */
interface BundleApi {

    @f_2("mobile/v1/bundles/{bundleId}")
    suspend fun getBundle(
        @s_2("bundleId") bundleId: String,
    ): q0_2<ProductDetailsResponse>

    /**
     * A product selection sits under its bundle, so both ids are required.
     */
    @f_2("mobile/v1/bundles/{bundleId}/productSelections/{productId}")
    suspend fun getBundleProductSelection(
        @s_2("bundleId") bundleId: String,
        @s_2("productId") productId: String,
    ): q0_2<BundleProductSelectionResponse>
}

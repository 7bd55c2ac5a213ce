package app.network.api

import hs.q0_2
import http.annotations.a_2
import http.annotations.b_2
import http.annotations.f_2
import http.annotations.o_2
import ru.zenvenix.data.network.response.home_screen.api.ShippingMethodDataBody
import ru.zenvenix.data.network.response.home_screen.api.ShippingMethodDataResponse

/**
 * One path serves all three calls; only the annotation differs.
 */
interface ShippingMethodApi {

    @o_2("mobile/v1/shippingMethod")
    suspend fun setShippingMethod(@a_2 body: ShippingMethodDataBody): q0_2<ShippingMethodDataResponse>

    @f_2("mobile/v1/shippingMethod")
    suspend fun getShippingMethod(): q0_2<ShippingMethodDataResponse>

    /**
     * Returns ShippingMethodDataResponse as set and get do.
     */
    @b_2("mobile/v1/shippingMethod")
    suspend fun deleteShippingMethod(): q0_2<ShippingMethodDataResponse>
}

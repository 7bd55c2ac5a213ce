/*
 * Declares POST, GET and DELETE calls on one shippingMethod path. All three return
 * ShippingMethodDataResponse, so setting or deleting the method also gives back the resulting
 * data.
 */
package app.network.api

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import ru.zenvenix.data.network.response.home_screen.api.ShippingMethodDataBody
import ru.zenvenix.data.network.response.home_screen.api.ShippingMethodDataResponse

interface ShippingMethodApi {

    @POST("mobile/v1/shippingMethod")
    suspend fun setShippingMethod(@Body body: ShippingMethodDataBody): Response<ShippingMethodDataResponse>

    @GET("mobile/v1/shippingMethod")
    suspend fun getShippingMethod(): Response<ShippingMethodDataResponse>

    /**
     * The DELETE sends no body.
     */
    @DELETE("mobile/v1/shippingMethod")
    suspend fun deleteShippingMethod(): Response<ShippingMethodDataResponse>
}

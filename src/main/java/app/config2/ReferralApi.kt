/*
 * Retrofit endpoints for referral promocodes. A GET reads a code's type and a POST activates it.
 * Both return the raw Response so callers can check the status and map the body.
 */
package app.config2

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import ru.zenvenix.data.network.request.ApplyPromocodeRequest
import ru.zenvenix.feature.referal_program.info.data.models.BriveLixResponse
import ru.zenvenix.feature.referal_program.info.data.models.ReferralPromoTypeResponse

interface ReferralApi {
    /**
     * The promocode is inserted as a path segment.
     */
    @GET("mobile/v1/promocode/{promocode}/type")
    suspend fun fetchPromocodeType(@Path("promocode") promocode: String): Response<ReferralPromoTypeResponse>

    @POST("mobile/v1/referral/activate")
    suspend fun activatePromocode(@Body data: ApplyPromocodeRequest): Response<BriveLixResponse>
}

/*
 * Declares one GET for the public mobile config; a null lastShownTime drops carouselLastShowTime
 * from the URL.
 */
package app.network.api

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query
import ru.zenvenix.data.network.response.configuration.PublicConfigResponse

interface ConfigApi {

    @GET("mobile/v1/config/mobile/public")
    suspend fun getPublicConfig(
        @Query("carouselLastShowTime") lastShownTime: String?,
    ): Response<PublicConfigResponse>
}

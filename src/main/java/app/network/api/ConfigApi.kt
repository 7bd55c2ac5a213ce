package app.network.api

import hs.q0_2
import http.annotations.f_2
import http.annotations.t_2
import ru.zenvenix.data.network.response.configuration.PublicConfigResponse

/**
 * The wire name is carouselLastShowTime; null is allowed.
 */
interface ConfigApi {

    @f_2("mobile/v1/config/mobile/public")
    suspend fun getPublicConfig(
        @t_2("carouselLastShowTime") lastShownTime: String?,
    ): q0_2<PublicConfigResponse>
}

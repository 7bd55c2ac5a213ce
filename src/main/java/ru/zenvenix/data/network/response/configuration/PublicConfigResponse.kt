package ru.zenvenix.data.network.response.configuration

import androidx.annotation.Keep
import md.b_2

/**
 * Kept from R8 shrinking; callers must choose a default when the flag is null.
 */
@Keep
data class PublicConfigResponse(
    @field:b_2("showBannersCarousel")
    val showBannersCarousel: Boolean?,
)

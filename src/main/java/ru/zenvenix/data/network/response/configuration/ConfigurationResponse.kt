package ru.zenvenix.data.network.response.configuration

import androidx.annotation.Keep
import json.JsonName

@Keep
data class ConfigurationResponse(
    @JsonName("trustedURLs") val trustedURL: List<String>?,
    @JsonName("showBannersCarousel") val showBannersCarousel: Boolean?,
)

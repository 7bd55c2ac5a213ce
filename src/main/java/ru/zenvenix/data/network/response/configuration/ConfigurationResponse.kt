/*
 * Gson maps a configuration JSON object onto these nullable fields, and @Keep stops shrinking from
 * stripping the class.
 */
package ru.zenvenix.data.network.response.configuration

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ConfigurationResponse(
    @SerializedName("trustedURLs") val trustedURL: List<String>?,
    @SerializedName("showBannersCarousel") val showBannersCarousel: Boolean?,
)

/*
 * Gson model of the secure configuration: nullable API keys, a client identifier and a list of
 * URLs, each filled by Gson from the JSON key named in its annotation.
 */
package ru.zenvenix.data.network.response.configuration

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * The list property is read from a JSON key spelled differently from its Kotlin name, and any key
 * absent from the JSON leaves its field null.
 */
@Keep
data class SecureConfigResponse(
    @field:SerializedName("appMetricaApiKey")
    val appMetricaApiKey: String?,
    @field:SerializedName("yandexMapKitApiKey")
    val yandexMapKitApiKey: String?,
    @field:SerializedName("yandexCaptchaSecretKey")
    val yandexCaptchaSecretKey: String?,
    @field:SerializedName("jivoChatApiKey")
    val jivoChatApiKey: String?,
    @field:SerializedName("ixreNiaApiKey")
    val ixreNiaApiKey: String?,
    @field:SerializedName("tinkoffClientId")
    val tinkoffClientId: String?,
    @field:SerializedName("trustedURLs")
    val trustedURL: List<String>?,
)

package ru.zenvenix.data.network.response.configuration

import androidx.annotation.Keep
import md.b_2

/**
 * Kept from R8 shrinking; every key may be null, and trustedURL may be null rather than empty, so
 * callers check both cases.
 */
@Keep
data class SecureConfigResponse(
    @field:b_2("appMetricaApiKey")
    val appMetricaApiKey: String?,
    @field:b_2("yandexMapKitApiKey")
    val yandexMapKitApiKey: String?,
    @field:b_2("yandexCaptchaSecretKey")
    val yandexCaptchaSecretKey: String?,
    @field:b_2("jivoChatApiKey")
    val jivoChatApiKey: String?,
    @field:b_2("ixreNiaApiKey")
    val ixreNiaApiKey: String?,
    @field:b_2("tinkoffClientId")
    val tinkoffClientId: String?,
    @field:b_2("trustedURLs")
    val trustedURL: List<String>?,
)

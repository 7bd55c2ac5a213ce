package org.koin.generated.DefaultKy

import kotlinx.serialization.Serializable

/**
 * Where the sign-in page opens by default; ConfigEntity/ConfigResponse build it from ssoOpenIn
 * ("browser" when that is missing).
 */
@Serializable
data class SsoOpenInDefaults(
    val ssoOpenIn: String,
)

/*
 * Serializable response holding an optional success flag and token data payload.
 */
package org.koin.generated.DefaultKy

import kotlinx.serialization.Serializable

@Serializable
data class AppTokenResponse(
    val success: Boolean? = null,
    val data: AppTokenData2? = null
)

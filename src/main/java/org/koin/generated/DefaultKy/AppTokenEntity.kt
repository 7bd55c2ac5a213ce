package org.koin.generated.DefaultKy

import kotlinx.serialization.Serializable
import sid.sdk.global.models.TypeAuthModel

/**
 * Stored app token with its expiry and the auth type it was issued under; typeAuth may be null.
 */
@Serializable
data class AppTokenEntity(
    @md.b_2("token")
    val token: String,
    @md.b_2("expiresTime")
    val expiresTime: Long,
    @md.b_2("typeAuth")
    val typeAuth: TypeAuthModel?
)

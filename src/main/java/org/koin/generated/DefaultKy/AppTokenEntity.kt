/*
 * Serializable app token record holding the token string, its expiry time as a Long and an
 * optional authorization type.
 */
package org.koin.generated.DefaultKy

import kotlinx.serialization.Serializable
import sid.sdk.global.models.TypeAuthModel

@Serializable
data class AppTokenEntity(
    @com.google.gson.annotations.SerializedName("token")
    val token: String,
    @com.google.gson.annotations.SerializedName("expiresTime")
    val expiresTime: Long,
    @com.google.gson.annotations.SerializedName("typeAuth")
    val typeAuth: TypeAuthModel?
)

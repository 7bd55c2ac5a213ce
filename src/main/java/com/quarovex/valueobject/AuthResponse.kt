/*
 * Carries an authentication reply: a nullable session and phone, plus expire and next_try as
 * longs.
 */
package com.quarovex.valueobject

import com.google.gson.annotations.SerializedName

class AuthResponse(
    @SerializedName("session") val session: String?,
    @SerializedName("expire") val expire: Long,
    @SerializedName("phone") val phone: String?,
    @SerializedName("next_try") val nextTry: Long
)

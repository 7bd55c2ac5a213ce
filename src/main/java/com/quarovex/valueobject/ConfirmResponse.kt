/*
 * Confirmation reply holding an auth token and whether the user already has a profile.
 */
package com.quarovex.valueobject

import com.google.gson.annotations.SerializedName

class ConfirmResponse(

    @SerializedName("auth_token")
    val authToken: String,

    @SerializedName("has_profile")
    val hasProfile: Boolean

)

package ru.zenvenix.data.network.response.auth

import androidx.annotation.Keep
import ru.zenvenix.data.network.response.profile.ProfileResponse
import com.google.gson.annotations.SerializedName

/**
 * Both tokens, the profile and both flags are nullable, so each must be checked before use.
 */
@Keep
internal data class AuthSuccessResponse(
    @SerializedName("access_token")
    val accessToken: String?,

    @SerializedName("refresh_token")
    val refreshToken: String?,

    @SerializedName("loyalty_card_created")
    val loyaltyCardCreated: Boolean?,

    @SerializedName("profile")
    val profile: ProfileResponse?,

    @SerializedName("is_new")
    val isNew: Boolean?
)

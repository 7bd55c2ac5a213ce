package ru.zenvenix.data.network.response.auth

import androidx.annotation.Keep
import ru.zenvenix.data.network.response.profile.ProfileResponse
import md.b_2

/**
 * Both tokens, the profile and both flags are nullable, so each must be checked before use.
 */
@Keep
internal data class AuthSuccessResponse(
    @b_2("access_token")
    val accessToken: String?,

    @b_2("refresh_token")
    val refreshToken: String?,

    @b_2("loyalty_card_created")
    val loyaltyCardCreated: Boolean?,

    @b_2("profile")
    val profile: ProfileResponse?,

    @b_2("is_new")
    val isNew: Boolean?
)

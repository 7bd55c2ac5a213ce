package app.network.api

import hs.q0_2
import http.annotations.a_2
import http.annotations.b_2
import http.annotations.f_2
import http.annotations.o_2
import http.annotations.p_2
import qj.b0_2
import ru.zenvenix.data.network.response.allowed_features.AllowedFeaturesResponse
import ru.zenvenix.data.network.response.profile.ProfileBody
import ru.zenvenix.data.network.response.profile.ProfileResponse

/**
 * deleteUser uses v1 while profile reads and writes use v2 of the same user/me path.
 */
interface UserApi {

    @b_2("mobile/v1/user/me")
    suspend fun deleteUser(): q0_2<b0_2>

    @p_2("mobile/v2/user/me")
    suspend fun updateProfile(@a_2 body: ProfileBody): q0_2<ProfileResponse>

    @f_2("mobile/v2/user/me")
    suspend fun getProfile(): q0_2<ProfileResponse>

    /**
     * UpdatePushTokenBody is declared in this package.
     */
    @p_2("mobile/v1/user/me/push_token")
    suspend fun updatePushToken(@a_2 body: UpdatePushTokenBody): q0_2<b0_2>

    /**
     * The path sits under auth, not user/me.
     */
    @o_2("mobile/v1/auth/logout")
    suspend fun logout(): q0_2<b0_2>

    @f_2("mobile/v1/user/me/ab")
    suspend fun getAllowedFeatures():q0_2<AllowedFeaturesResponse>
}

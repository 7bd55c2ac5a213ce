/*
 * Declares Retrofit suspend calls on the current user: reading and updating the profile, deleting
 * the user, updating the push token, logging out and fetching allowed features.
 */
package app.network.api

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import ru.zenvenix.data.network.response.allowed_features.AllowedFeaturesResponse
import ru.zenvenix.data.network.response.profile.ProfileBody
import ru.zenvenix.data.network.response.profile.ProfileResponse

interface UserApi {

    /**
     * Returns Response<Unit>, so success shows only in the status code.
     */
    @DELETE("mobile/v1/user/me")
    suspend fun deleteUser(): Response<Unit>

    @PUT("mobile/v2/user/me")
    suspend fun updateProfile(@Body body: ProfileBody): Response<ProfileResponse>

    @GET("mobile/v2/user/me")
    suspend fun getProfile(): Response<ProfileResponse>

    /**
     * The body is UpdatePushTokenBody, which Gson serialises with the deviceType and pushToken
     * keys.
     */
    @PUT("mobile/v1/user/me/push_token")
    suspend fun updatePushToken(@Body body: UpdatePushTokenBody): Response<Unit>

    @POST("mobile/v1/auth/logout")
    suspend fun logout(): Response<Unit>

    @GET("mobile/v1/user/me/ab")
    suspend fun getAllowedFeatures():Response<AllowedFeaturesResponse>
}

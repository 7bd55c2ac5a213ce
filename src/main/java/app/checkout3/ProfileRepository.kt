package app.checkout3

import app.coroutines.CoroutineHelper
import app.network.api.MobileApi
import app.network.api.UpdatePushTokenBody
import app.network.mappers.ProfileMapper
import app.network.result.extractBody
import app.network.result.mapResponse
import app.profile.ProfileDomainModel
import ru.zenvenix.data.network.response.profile.ProfileBody

/**
 * Every call goes through CoroutineHelper.safeApiCall, then either unwraps the body with
 * extractBody or converts it with mapResponse and the given mapper.
 * (The settings, history and sync calls and their FileStore argument are kept out in ProfileRepository.2.kt.)
 */
class ProfileRepository(
    val service: MobileApi,
    private val converter: ProfileMapper,
) {
    suspend fun loadProfile() = CoroutineHelper.safeApiCall { service.getProfile() }.extractBody()

    suspend fun updateProfile(body: ProfileBody) =
        CoroutineHelper.safeApiCall { service.updateProfile(body) }.mapResponse<ProfileDomainModel>(converter)

    /**
     * Sends the body to updatePushToken.
     */
    suspend fun submitSession(body: UpdatePushTokenBody) =
        CoroutineHelper.safeApiCall { service.updatePushToken(body) }.extractBody()
}

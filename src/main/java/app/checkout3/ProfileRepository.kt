package app.checkout3

import app.coroutines.CoroutineHelper
import app.network.api.MobileApi
import app.network.api.UpdatePushTokenBody
import app.network.mappers.ProfileMapper
import app.network.result.extractBody
import app.network.result.mapResponse
import app.storage.FileStore
import ru.zenvenix.data.network.response.profile.ProfileBody

/**
 * Every call goes through CoroutineHelper.safeApiCall, then either unwraps the body with
 * extractBody or converts it with mapResponse and the given mapper.
 */
class ProfileRepository(
    val service: MobileApi,
    private val converter: ProfileMapper,
    private val validator: FileStore,
) {
    suspend fun loadProfile() = CoroutineHelper.safeApiCall { service.getProfile() }.extractBody()
    suspend fun loadSettings() = CoroutineHelper.safeApiCall { service.getSettings() }.mapResponse(validator)
    suspend fun loadHistory() = CoroutineHelper.safeApiCall { service.getHistory() }.mapResponse(converter)
    /**
     * Calls syncSavedCards, not a profile endpoint.
     */
    suspend fun syncProfile() = CoroutineHelper.safeApiCall { service.syncSavedCards() }.extractBody()

    suspend fun updateProfile(body: ProfileBody) =
        CoroutineHelper.safeApiCall { service.updateProfile(body) }.mapResponse(converter)

    /**
     * Sends the body to updatePushToken.
     */
    suspend fun submitSession(body: UpdatePushTokenBody) =
        CoroutineHelper.safeApiCall { service.updatePushToken(body) }.extractBody()
}

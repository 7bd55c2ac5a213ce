package app.checkout3

import app.coroutines.CoroutineHelper
import app.network.result.extractBody
import app.network.result.mapResponse
import app.storage.FileStore

// The rest of ProfileRepository (kept out): its third constructor argument and the settings, history and sync
// calls. app.storage.FileStore and MobileApi.getSettings/getHistory/syncSavedCards exist nowhere.
class ProfileRepository(
    private val validator: FileStore,
) {
    suspend fun loadSettings() = CoroutineHelper.safeApiCall { service.getSettings() }.mapResponse(validator)
    suspend fun loadHistory() = CoroutineHelper.safeApiCall { service.getHistory() }.mapResponse(converter)
    /**
     * Calls syncSavedCards, not a profile endpoint.
     */
    suspend fun syncProfile() = CoroutineHelper.safeApiCall { service.syncSavedCards() }.extractBody()
}

package repo

import android.content.SharedPreferences
import com.quarovex.api.GzApi
import com.quarovex.repository.ClientRepository

/**
 * Program B's device registration: the token an earlier version of the app registered this device
 * under (kept in its preferences) moves to the backend, under the signed-in client if there is one
 * (MigrationWorker, retried until it succeeds or its attempts run out).
 */
class AppRepository(
    private val api: GzApi,
    private val prefs: SharedPreferences,
    private val clientRepository: ClientRepository,
) {

    /** Sends the kept device token to the backend and forgets it once taken; nothing to do without one. */
    suspend fun migrateDeviceToken() {
        val token = prefs.getString(KEY_DEVICE_TOKEN, null) ?: return
        api.migrateDeviceToken(clientRepository.authHeader(), mapOf("device_token" to token))
        prefs.edit().remove(KEY_DEVICE_TOKEN).apply()
    }

    /** The last attempt failed: the token is dropped, so that no later start tries it again. */
    fun onDeviceTokenMigrationFailed() {
        prefs.edit().remove(KEY_DEVICE_TOKEN).apply()
    }

    companion object {
        const val KEY_DEVICE_TOKEN = "device_token"
    }
}

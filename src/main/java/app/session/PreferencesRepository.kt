/*
 * Wraps a preferences DataStore so reads fall back to empty preferences and writes return a Result
 * instead of throwing. observeData is the read path that getPreferences builds on by taking its
 * first emission. putPreference and removePreference both edit the store, log any failure, and
 * rethrow only cancellation so coroutine cancellation still propagates.
 */
package app.session

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.emptyPreferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import logging.AppLogger
import java.io.IOException
import java.util.NoSuchElementException
import java.util.concurrent.CancellationException

class PreferencesRepository(
    private val dataStore: DataStore<Preferences>
) {

    /**
     * Only an IOException is swapped for one empty Preferences emission, after which the flow
     * ends; any other error still reaches the collector.
     */
    fun observeData(): Flow<Preferences> = dataStore.data
        .catch { exception ->
            if (exception is IOException) {
                emit(emptyPreferences())
            } else {
                throw exception
            }
        }

    /**
     * A null value removes the key, as the store does for a null it is handed.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun <T> putPreference(key: Preferences.Key<T>, value: T?): Result<Unit> = try {
        // After the null check the unchecked cast only narrows T? to T.
        dataStore.edit { settings -> if (value == null) settings.remove(key) else settings[key] = value as T }
        Result.success(Unit)
    } catch (t: Throwable) {
        if (t is CancellationException) {
            throw t
        } else {
            AppLogger.e("Failed updating datastore due to: Cannot put $value into preferences with key: $key, full error: $t")
        }
        Result.failure(t)
    }

    suspend fun removePreference(key: Preferences.Key<*>): Result<Unit> = try {
        dataStore.edit { settings -> settings.remove(key) }
        Result.success(Unit)
    } catch (t: Throwable) {
        if (t is CancellationException) {
            throw t
        } else {
            AppLogger.e("Failed updating datastore due to: Cannot remove preference with key: $key, full error: $t")
        }
        Result.failure(t)
    }

    /**
     * first() throws NoSuchElementException only if the flow completes without emitting, in which
     * case empty preferences are returned.
     */
    suspend fun getPreferences(): Preferences = try {
        observeData().first()
    } catch (throwable: NoSuchElementException) {
        AppLogger.i("Preferences are empty : $throwable")
        emptyPreferences()
    }
}

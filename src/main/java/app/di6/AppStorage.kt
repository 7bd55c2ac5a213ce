/*
 * Declares two Context extension properties backed by Jetpack DataStore: a plain preferences
 * store, and one built by DataStoreDelegate around an AES256-GCM master key. It also declares a
 * DependencyModule filled by ModuleDefinitions(0).
 */
package app.di6

import android.content.Context
import androidx.datastore.preferences.preferencesDataStore
import androidx.security.crypto.MasterKeys
import app.datastore.DataStoreDelegate
import definitions.DependencyModule
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import analytics.AnalyticsEventMapper

val Context.dataStore by preferencesDataStore(name = "AppPrefs")

/**
 * MasterKeys.getOrCreate creates the Keystore key on first use and returns the same key alias on
 * later calls.
 */
val Context.encryptedDataStore by DataStoreDelegate(
    AnalyticsEventMapper(25),
    CoroutineScope(Dispatchers.IO + SupervisorJob()),
    MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC),
    1,
    AnalyticsEventMapper(26)
)

// The declaration is created first, then applied to a fresh module
val serializerRegistry: DependencyModule = ModuleDefinitions(0).let { declaration ->
    DependencyModule().also { declaration(it) }
}

/*
 * Supplies SharedPreferences created from a store name derived from the package name and the
 * host's master key; getOrThrow propagates any failure to obtain that key.
 */
package org.koin.generated.DefaultKy

import android.content.SharedPreferences
import security.SecurePreferences
import storage.KeyProvider

class SharedPreferencesProvider internal constructor(
    private val host: AppTokenStorage
) : () -> SharedPreferences {

    override fun invoke(): SharedPreferences {
        val prefs =
            KeyProvider.storeName(host.context.packageName, "at_store")
        val masterKey = host.masterKey.getOrThrow()
        return SecurePreferences.create(
            host.context,
            prefs,
            masterKey
        )
    }

}

/*
 * Builds a SharedPreferences instance on each invocation from the storage source's context, a name
 * derived from the package name, and its encryption result.
 */
package org.koin.generated.DefaultKy

import android.content.Context
import android.content.SharedPreferences
import kotlin.jvm.internal.Lambda

class PreferencesFactory(val storageSource: StorageSource) : Lambda<SharedPreferences>(0), Function0<SharedPreferences> by {
        val context: Context = storageSource.context
        val prefsName = d5.a_2.y(storageSource.context.packageName, "at_store")
        /**
         * If the encryption setup failed, its exception propagates out of this factory.
         */
        val encryption = storageSource.encryption.getOrThrow()
        q5.d_2.a(context, prefsName, encryption)
    }

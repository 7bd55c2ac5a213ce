/*
 * Creates SharedPreferences through d_2.a from the owner's context, a name made by a_2.y from the
 * package name and "a_store", and storeConfig cast to e_2. A failed storeConfig or a wrong type
 * throws before d_2.a runs.
 */
package org.koin.generated.DefaultKy

import android.content.Context
import android.content.SharedPreferences
import d5.a_2
import q5.d_2
import q5.e_2

class SharedPreferencesProvider2(private val owner: UidStorage) : () -> SharedPreferences {
    override fun invoke(): SharedPreferences {
        val context: Context = owner.CONTEXT
        val name = a_2.y(owner.CONTEXT.packageName, "a_store")
        val storeConfig = owner.storeConfig.getOrThrow()
        return d_2.a(context, name, storeConfig as e_2)
    }
}

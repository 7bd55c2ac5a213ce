/*
 * Exposes one static registry, built once when the companion initializes, from EntryStoreRegistry
 * and ModuleInitializer(15).
 */
package app.navigation3

import androidx.room.k0_2
import app.di5.ModuleInitializer

abstract class TypeRegistry {
    companion object {
        @JvmField
        val registry = k0_2(4).apply {
            a(EntryStoreRegistry::class, ModuleInitializer(15))
        }.c()
    }
}

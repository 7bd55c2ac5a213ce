/*
 * Builds a Coil MemoryCache capped at a fixed 10485760 bytes (10 × 1024 × 1024) with strong
 * references enabled, using the application context.
 */
package org.koin.generated.DefaultKy

import coil.memory.MemoryCache

object ImageLoaderFactory : () -> MemoryCache {

    override fun invoke(): MemoryCache {
        return MemoryCache.Builder(applicationContextLazy.value).apply {
            maxSizePercent(0.0)
            maxSizeBytes(10485760)
            strongReferencesEnabled(true)
        }.build()
    }
}

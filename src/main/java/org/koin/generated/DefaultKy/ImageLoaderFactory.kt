package org.koin.generated.DefaultKy

import bundle.ImageLoaderBuilder

object ImageLoaderFactory : () -> Any {

    override fun invoke(): Any {
        // Reading applicationContextLazy.value initializes the lazy on first use.
        return ImageLoaderBuilder(context = AsyncImageSupport.applicationContextLazy.value).apply {
            sizePercent = 0.0
            // Limit of 10 * 1024 * 1024 = 10485760 bytes, i.e. 10 MiB.
            maxSizeBytes = 10485760
            enabled = true
        }.build()
    }
}

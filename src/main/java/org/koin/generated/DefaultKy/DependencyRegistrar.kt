package org.koin.generated.DefaultKy

import android.content.Context

/**
 * Puts the SDK's definitions into the DI container (DiLogger.instance.container): each class
 * the lookups ask for, with the factory that makes it. The application's Context is put in by
 * SID.Initializer before this runs; the SDK's other definitions join here as their factories
 * come into the build.
 */
object DependencyRegistrar {
    @JvmStatic
    fun register() {
        val registry = DiLogger.instance.container
        // One settings store (and sign-in root) per process: the SDK's objects (SID.Settings, SID.Login …) keep the
        // first ones they resolve, so registering again keeps them.
        val generalRamStorage = registry.factories[GeneralRamStorage::class]?.invoke() as? GeneralRamStorage
            ?: StandStorage(ScopeProvider())
        registry.factories[GeneralRamStorage::class] = { generalRamStorage }
        // The sign-in service's configuration (ConfigService) is not rebuilt: the stand-in AuthInitializer reads none of it.
        if (ConfigService::class !in registry.factories) registry.factories[ConfigService::class] = { object : ConfigService {} }
        val authInitializer = registry.factories[AuthInitializer::class]?.invoke() as? AuthInitializer
            ?: DependencyResolver18(DiLogger.instance).invoke()
        registry.factories[AuthInitializer::class] = { authInitializer }
        // The sign-in session's events (the web sign-in screen's reject), one holder per process like the settings.
        val authEventHolder = registry.factories[AuthEventHolder::class]?.invoke() as? AuthEventHolder
            ?: AuthEventHolder(ScopeProvider())
        registry.factories[AuthEventHolder::class] = { authEventHolder }
        registry.factories[DeviceIdProvider::class] = {
            DeviceIdProvider(registry.resolve(Context::class) as Context, DeviceIdStorage())
        }
    }

    @JvmStatic
    fun registerAll() = register()
}

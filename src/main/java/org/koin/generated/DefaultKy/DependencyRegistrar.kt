package org.koin.generated.DefaultKy

/**
 * Puts the SDK's definitions into the DI container (DiLogger.instance.container): each class
 * the lookups ask for, with the factory that makes it. The application's Context is put in by
 * SID.Initializer before this runs; the SDK's other definitions join here as their factories
 * come into the build (none of the compiled lookups defines a class of its own yet).
 */
object DependencyRegistrar {
    @JvmStatic
    fun register() {
    }

    @JvmStatic
    fun registerAll() = register()
}

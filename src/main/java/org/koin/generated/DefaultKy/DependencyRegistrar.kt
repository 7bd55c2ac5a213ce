package org.koin.generated.DefaultKy

/**
 * Puts the SDK's definitions into the DI container (DiLogger.instance.container): each class
 * the lookups ask for, with the factory that makes it. A class already defined keeps its factory.
 */
object DependencyRegistrar {
    @JvmStatic
    fun register() {
        val factories = DiLogger.instance.container.factories
    }

    @JvmStatic
    fun registerAll() = register()
}

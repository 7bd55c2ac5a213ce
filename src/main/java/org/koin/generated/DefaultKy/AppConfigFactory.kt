/*
 * Resolves AppConfig without arguments: each call builds a container with ContainerFactory.create,
 * then reuses a cached AppConfig from its registry or creates one with the registered factory and
 * caches it. If that attempt throws, the search is repeated on the registry from
 * FlowCombiner.combine, and a missing AppConfig there throws DependencyNotFoundException to the
 * caller.
 */
package org.koin.generated.DefaultKy

import logging.DebugLog

object AppConfigFactory : () -> AppConfig {

    override fun invoke(): AppConfig {
        val container = ContainerFactory.create()
        val clazz = AppConfig::class

        DebugLog.v("Запрошена зависимость с добавлением в контейнер - ", clazz, "DI CONTAINER")

        return kotlin.runCatching {
            val registry = DiLogger.registryOf(container)
            // Matching is by type, so any cached object that is an AppConfig, subclasses included,
            // is returned.
            var instance = DependencyRegistry.instancesOf(registry).firstOrNull { it is AppConfig }
            if (instance == null) {
                instance = DependencyRegistry.factoriesOf(registry)[AppConfig::class]?.invoke()
                    ?: throw DependencyNotFoundException(DependencyRegistry.notFoundMessage(AppConfig::class.simpleName))
                DependencyRegistry.instancesOf(registry).add(instance)
            }
            instance as? AppConfig
                ?: throw DependencyNotFoundException(DependencyRegistry.notFoundMessage(AppConfig::class.simpleName))
        }.getOrElse {
            // Retry the lookup in the registry derived from the container
            val registry = FlowCombiner.combine(container, container)
            var instance = DependencyRegistry.instancesOf(registry).firstOrNull { it is AppConfig }
            if (instance == null) {
                instance = DependencyRegistry.factoriesOf(registry)[AppConfig::class]?.invoke()
                    ?: throw DependencyNotFoundException(DependencyErrors.describe(AppConfig::class.java))
                // Storing the new instance lets later lookups on this registry return it without
                // running the factory again.
                DependencyRegistry.instancesOf(registry).add(instance)
            }
            instance as? AppConfig
                ?: throw DependencyNotFoundException(DependencyErrors.describe(AppConfig::class.java))
        }
    }
}

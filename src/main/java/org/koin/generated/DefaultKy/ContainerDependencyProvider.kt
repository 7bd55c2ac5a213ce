/*
 * Resolves an AppConfig from a container built around a new DiLogger. An instance already cached
 * in the container is reused. Otherwise the registered factory is called and its result is cached.
 * Any throwable from the first attempt triggers a second lookup in a combined container, and
 * errors there propagate to the caller.
 */
package org.koin.generated.DefaultKy

import logging.DebugLog

object ContainerDependencyProvider : () -> AppConfig {
    override fun invoke(): AppConfig {
        val objectContainer: DiLogger =
            ContainerFactory.create()
        DebugLog.v(
            "Запрошена зависимость с добавлением в контейнер - ${AppConfig::class}",
            tag = "DI CONTAINER",
        )
        // Look the dependency up in the scope's container, creating and caching it on first use
        val result = runCatching {
            val container = DiLogger.containerOf(objectContainer)
            val instance = container.instances.firstOrNull { it is AppConfig }
                ?: (container.factories[AppConfig::class]?.invoke()
                    ?: throw DependencyNotFoundException(
                        DiAccess.notFoundMessage(AppConfig::class.qualifiedName)
                    )).also { container.instances.add(it) }
            // A factory result that is not an AppConfig is still cached. The cast then fails and
            // throws, which sends control to the fallback path.
            instance as? AppConfig
                ?: throw DependencyNotFoundException(
                    DiAccess.notFoundMessage(AppConfig::class.qualifiedName)
                )
        }
        if (result.exceptionOrNull() != null) {
            // Retry the lookup in the fallback container
            val container = FlowCombiner.combine(objectContainer, objectContainer)
            val instance = container.instances.firstOrNull { it is AppConfig }
                ?: (container.factories[AppConfig::class]?.invoke()
                    ?: throw DependencyNotFoundException(
                        DependencyErrors.notFoundMessage(AppConfig::class.java)
                    )).also { container.instances.add(it) }
            return instance as? AppConfig
                ?: throw DependencyNotFoundException(
                    DependencyErrors.notFoundMessage(AppConfig::class.java)
                )
        }
        // At this point the first attempt succeeded, so this only unwraps the value.
        return result.getOrThrow()
    }
}

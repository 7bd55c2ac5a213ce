/*
 * Builds a StorageEngine around an AppConfig taken from the container's scope. An existing
 * instance is reused; otherwise the registered factory creates one, which is appended to the
 * scope's instance list so later lookups find it. If any step in the first scope throws, the same
 * lookup runs against the scope returned by FlowCombiner.combine. A failure there propagates as
 * DependencyNotFoundException.
 */
package org.koin.generated.DefaultKy

import logging.DebugLog

class ResolveDependency(@JvmField val container: DiLogger) : () -> StorageEngine {
    override fun invoke(): StorageEngine {
        DebugLog.v(
            "Запрошена зависимость с добавлением в контейнер - ",
            AppConfig::class,
            "DI CONTAINER",
            null,
            12
        )
        // runCatching also catches exceptions thrown by the factory itself, so a failing factory
        // sends the lookup to the second scope too.
        val result = runCatching {
            val scope = DiLogger.scopeOf(container)
            var instance = DependencyScope.instancesOf(scope).firstOrNull { it is AppConfig }
            if (instance == null) {
                val factory = DependencyScope.factoriesOf(scope)[AppConfig::class] as (() -> Any?)?
                instance = factory?.invoke()
                    ?: throw DependencyNotFoundException(DependencyScope.notFoundMessage(AppConfig::class.simpleName))
                DependencyScope.instancesOf(scope).add(instance)
            }
            instance as? AppConfig
                ?: throw DependencyNotFoundException(DependencyScope.notFoundMessage(AppConfig::class.simpleName))
        }
        // When the container's own scope cannot provide the dependency, a second scope is asked
        val appConfig = if (result.exceptionOrNull() != null) {
            // Exceptions are not caught in this branch, so a second miss reaches the caller.
            val scope = FlowCombiner.combine(container, container)
            var instance = DependencyScope.instancesOf(scope).firstOrNull { it is AppConfig }
            if (instance == null) {
                val factory = DependencyScope.factoriesOf(scope)[AppConfig::class] as (() -> Any?)?
                instance = factory?.invoke()
                    ?: throw DependencyNotFoundException(DiAccess.forClass(AppConfig::class.java))
                DependencyScope.instancesOf(scope).add(instance)
            }
            instance as? AppConfig
                ?: throw DependencyNotFoundException(DiAccess.forClass(AppConfig::class.java))
        } else {
            result.getOrThrow()
        }
        return StorageEngine(appConfig)
    }
}

/*
 * Resolves an AnalyticsService from the dependency registry of the container passed in and wraps
 * it in an AnalyticsServiceHolder. A cached instance of that type is reused; otherwise the factory
 * registered for the class builds one, which is appended to the registry's instances. If anything
 * in that first attempt throws, the same search runs against the registry from
 * FlowCombiner.combine, where a missing service throws DependencyNotFoundException.
 */
package org.koin.generated.DefaultKy

import logging.DebugLog

class AnalyticsServiceFactory(val container: DiLogger) : () -> AnalyticsServiceHolder {

    override fun invoke(): AnalyticsServiceHolder {
        val clazz = AnalyticsService::class

        DebugLog.v("Запрошена зависимость с добавлением в контейнер - ", clazz, "DI CONTAINER")

        // runCatching catches any throwable from the first lookup, including errors thrown by the
        // factory, and switches to the fallback block.
        val service = kotlin.runCatching {
            val registry = DiLogger.registryOf(container)
            var instance = DependencyRegistry.instancesOf(registry).firstOrNull { it is AnalyticsService }
            if (instance == null) {
                instance = DependencyRegistry.factoriesOf(registry)[AnalyticsService::class]?.invoke()
                    ?: throw DependencyNotFoundException(DependencyRegistry.notFoundMessage(AnalyticsService::class.simpleName))
                DependencyRegistry.instancesOf(registry).add(instance)
            }
            instance as? AnalyticsService
                ?: throw DependencyNotFoundException(DependencyRegistry.notFoundMessage(AnalyticsService::class.simpleName))
        }.getOrElse {
            // Retry the lookup in the registry derived from the container
            val registry = FlowCombiner.combine(container, container)
            var instance = DependencyRegistry.instancesOf(registry).firstOrNull { it is AnalyticsService }
            if (instance == null) {
                instance = DependencyRegistry.factoriesOf(registry)[AnalyticsService::class]?.invoke()
                    ?: throw DependencyNotFoundException(DependencyErrors.describe(AnalyticsService::class.java))
                DependencyRegistry.instancesOf(registry).add(instance)
            }
            instance as? AnalyticsService
                ?: throw DependencyNotFoundException(DependencyErrors.describe(AnalyticsService::class.java))
        }

        return AnalyticsServiceHolder(service)
    }
}

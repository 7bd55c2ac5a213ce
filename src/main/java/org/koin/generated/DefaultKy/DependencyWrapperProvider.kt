/*
 * Wraps an AppConfig resolved from the given container in a new ScopeHolder on each call.
 * Resolution first searches the container's registry, reusing a registered instance or invoking
 * and caching the AppConfig factory. Any throwable there triggers the same search over a combined
 * registry. If that search also fails, the error escapes invoke.
 */
package org.koin.generated.DefaultKy

import logging.DebugLog

internal class DependencyWrapperProvider(private val container: DiLogger) : () -> ScopeHolder {
    override operator fun invoke(): ScopeHolder {
        DebugLog.v(
            "Запрошена зависимость с добавлением в контейнер - ", AppConfig::class, tag = "DI CONTAINER", throwable = null
        )
        return ScopeHolder(
            runCatching {
                val registry = DiLogger.getContainer(container)
                val instance = ServiceRegistry.getRegisteredKeys(registry).firstOrNull { it is AppConfig }
                    ?: (ServiceRegistry.getFactories(registry)[AppConfig::class]?.invoke()
                        ?: throw NoDefinitionException(ServiceRegistry.missingServiceMessage(AppConfig::class.simpleName)))
                        .also { ServiceRegistry.getRegisteredKeys(registry).add(it) }
                // The cast fails only for a non-AppConfig factory result, which has already been
                // added to the registered list at this point.
                instance as? AppConfig
                    ?: throw NoDefinitionException(ServiceRegistry.missingServiceMessage(AppConfig::class.simpleName))
            }.getOrElse {
                // Fall back to the combined registry
                val registry = FlowCombiner.combine(
                    container, container
                )
                // Registered entries are reused here too; each call still builds a new ScopeHolder
                // even when the AppConfig instance is shared.
                val instance = ServiceRegistry.getRegisteredKeys(registry).firstOrNull { it is AppConfig }
                    ?: (ServiceRegistry.getFactories(registry)[AppConfig::class]?.invoke()
                        ?: throw NoDefinitionException(ClassNames.simpleNameOf(AppConfig::class.java)))
                        .also { ServiceRegistry.getRegisteredKeys(registry).add(it) }
                instance as? AppConfig
                    ?: throw NoDefinitionException(ClassNames.simpleNameOf(AppConfig::class.java))
            })
    }
}

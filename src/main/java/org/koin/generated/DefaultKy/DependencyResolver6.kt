/*
 * Resolves an AppConfig from a freshly created container, logging the request first. It tries the
 * container's own registry first. If anything in that attempt throws, it repeats the same lookup
 * on a combined registry built from the container. A failure in that second lookup propagates to
 * the caller.
 */
package org.koin.generated.DefaultKy

import logging.DebugLog

internal object DependencyResolver6 : () -> AppConfig {
    override operator fun invoke(): AppConfig {
        val logger = DiLogger.instance
        val container = ContainerFactory.create()
        DebugLog.v(
            "Запрошена зависимость с добавлением в контейнер - ", AppConfig::class, tag = "DI CONTAINER", throwable = null
        )
        return runCatching {
            val registry = DiLogger.getContainer(container)
            // An already registered AppConfig wins; otherwise the factory keyed by AppConfig is
            // invoked and its result is added to the registered list, so later lookups reuse it.
            val instance = ServiceRegistry.getRegisteredKeys(registry).firstOrNull { it is AppConfig }
                ?: (ServiceRegistry.getFactories(registry)[AppConfig::class]?.invoke()
                    ?: throw NoDefinitionException(ServiceRegistry.missingServiceMessage(AppConfig::class.simpleName)))
                    .also { ServiceRegistry.getRegisteredKeys(registry).add(it) }
            // A missing factory throws NoDefinitionException, and runCatching turns any throwable
            // into the fallback below.
            instance as? AppConfig
                ?: throw NoDefinitionException(ServiceRegistry.missingServiceMessage(AppConfig::class.simpleName))
        }.getOrElse {
            // Fall back to the combined registry
            val registry = FlowCombiner.combine(
                container, container
            )
            // Same lookup as above, but a miss reports only the simple class name.
            val instance = ServiceRegistry.getRegisteredKeys(registry).firstOrNull { it is AppConfig }
                ?: (ServiceRegistry.getFactories(registry)[AppConfig::class]?.invoke()
                    ?: throw NoDefinitionException(ClassNames.simpleNameOf(AppConfig::class.java)))
                    .also { ServiceRegistry.getRegisteredKeys(registry).add(it) }
            instance as? AppConfig
                ?: throw NoDefinitionException(ClassNames.simpleNameOf(AppConfig::class.java))
        }
    }
}

/*
 * Builds a ScopedViewModel around an AppConfig taken from the container. The container's registry
 * is tried first, and if that lookup throws, the lookup is retried against the scope that
 * FlowCombiner.combine returns. Inside a registry, an AppConfig already in registeredKeys is used,
 * or else the AppConfig factory is run and its result is added so that later calls find it.
 */
package org.koin.generated.DefaultKy

import logging.DebugLog

class ContainerResolver5(private val container: DiContainer) : () -> ScopedViewModel {
    override fun invoke(): ScopedViewModel {
        DebugLog.v("Запрошена зависимость с добавлением в контейнер - ", AppConfig::class, "DI CONTAINER", null, 12)
        val service = runCatching {
            resolveAppConfig(container.getRegistry()) {
                ServiceRegistry.definitionNotFoundMessage(AppConfig::class.simpleName)
            }
        }.getOrElse {
            // Fall back to a freshly created scope when the container's own registry cannot provide it
            val scope = FlowCombiner.combine(container, container)
            resolveAppConfig(scope) {
                DefinitionMessages.notFoundMessage(AppConfig::class.java)
            }
        }
        return ScopedViewModel(service)
    }

    /**
     * Throws NoDefinitionException when there is neither a matching key nor a factory, or when the
     * value found is not an AppConfig.
     */
    private fun resolveAppConfig(registry: ServiceRegistry, notFoundMessage: () -> String): AppConfig {
        return (
            registry.registeredKeys.find { it is AppConfig }
                ?: registry.getFactories()[AppConfig::class]?.invoke()?.also {
                    registry.registeredKeys.add(it)
                }
                ?: throw NoDefinitionException(notFoundMessage())
            ) as? AppConfig
            ?: throw NoDefinitionException(notFoundMessage())
    }
}

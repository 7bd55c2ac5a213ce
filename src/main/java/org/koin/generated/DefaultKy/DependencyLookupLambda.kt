package org.koin.generated.DefaultKy

import logging.DebugLog

class DependencyLookupLambda(val container: DiLogger) : () -> EventTracker {
    override fun invoke(): EventTracker {
        DebugLog.v("Запрошена зависимость с добавлением в контейнер - ", SdkController::class, "DI CONTAINER")
        // Tries the primary container first; any exception, including a missing definition, sends
        // the lookup to the fallback registry.
        val controller = runCatching {
            resolveService<SdkController>(DiLogger.getContainer(container)) {
                ServiceRegistry.notFoundText(SdkController::class.simpleName)
            }
        }.getOrElse {
            resolveService<SdkController>(fallbackRegistry(container, container)) {
                missingDefinitionMessage(SdkController::class.java)
            }
        }
        return EventTracker(controller)
    }
}

// Returns the cached instance of [T], creating and caching it through its registered factory when absent.
internal inline fun <reified T : Any> resolveService(registry: ServiceRegistry, missingMessage: () -> String): T {
    var service: Any? = ServiceRegistry.getRegisteredKeys(registry).firstOrNull { it is T }
    if (service == null) {
        service = ServiceRegistry.getFactoryMap(registry)[T::class]?.invoke()
            ?: throw NoDefinitionException(missingMessage())
        // Caching the created instance makes later lookups reuse it instead of calling the factory
        // again.
        ServiceRegistry.getRegisteredKeys(registry).add(service)
    }
    // A found or created value of the wrong type also throws.
    return service as? T ?: throw NoDefinitionException(missingMessage())
}

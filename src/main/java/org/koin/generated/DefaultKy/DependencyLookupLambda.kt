/*
 * Wraps an SdkController in a new EventTracker: logs the request, resolves the controller from the
 * container's primary registry and, if that lookup throws, retries against a fallback registry.
 */
package org.koin.generated.DefaultKy

import logging.DebugLog

class DependencyLookupLambda(val container: DiLogger) : () -> EventTracker {
    override fun invoke(): EventTracker {
        DebugLog.v("Запрошена зависимость с добавлением в контейнер - ", SdkController::class, "DI CONTAINER")
        // runCatching catches any throwable, not only a missing definition, so every failure of
        // the first lookup leads to the fallback.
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

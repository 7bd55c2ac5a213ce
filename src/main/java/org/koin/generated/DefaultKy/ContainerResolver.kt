/*
 * Resolves the AppConfig dependency from the DI container and wraps it in a ValueWrapper. It first
 * reuses an AppConfig already in registeredKeys. Failing that, it calls the registered factory and
 * adds the result to registeredKeys, so later lookups reuse the same instance. If the current
 * container cannot supply it, the same lookup runs against a container built by createContainer.
 */
package org.koin.generated.DefaultKy

import logging.DebugLog

internal class ContainerResolver(
    private val container: DiLogger,
) : () -> ValueWrapper {
    override fun invoke(): ValueWrapper {
        val klass = AppConfig::class
        DebugLog.v("Запрошена зависимость с добавлением в контейнер - $klass", "DI CONTAINER")
        // Any exception from the first lookup, including NoDefinitionException or a result that is
        // not an AppConfig, switches to the fallback branch; an exception there reaches the
        // caller.
        val first =
            runCatching {
                with(container.getContainer()) {
                    registeredKeys.firstOrNull { element -> element is AppConfig } ?: factories[AppConfig::class]?.invoke()?.also(registeredKeys::add)
                        ?: throw NoDefinitionException(DiContainer.missingServiceMessage(AppConfig::class.simpleName))
                } as? AppConfig ?: throw NoDefinitionException(DiContainer.missingServiceMessage(AppConfig::class.simpleName))
            }.getOrElse {
                // Fall back to a freshly created container when the current one cannot resolve the dependency
                with(createContainer(container, container)) {
                    registeredKeys.firstOrNull { element -> element is AppConfig } ?: factories[AppConfig::class]?.invoke()?.also(registeredKeys::add)
                        ?: throw NoDefinitionException(DiContainer.missingServiceMessage(AppConfig::class.simpleName))
                } as? AppConfig ?: throw NoDefinitionException(DiContainer.missingServiceMessage(AppConfig::class.simpleName))
            }
        return ValueWrapper(first)
    }
}

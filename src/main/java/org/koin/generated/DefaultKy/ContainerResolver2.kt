/*
 * Resolves a ValidatorProvider from a freshly created container. It reuses an instance already
 * registered there, or builds one from its factory and registers it. The first attempt runs inside
 * runCatching. If it fails for any reason, the same lookup is repeated against the registry from
 * FlowCombiner.combine, and failures there propagate as NoDefinitionException.
 */
package org.koin.generated.DefaultKy

import logging.DebugLog

object ContainerResolver2 : () -> Any? {
    override fun invoke(): Any? {
        val container = ContainerFactory.create()
        val type = ValidatorProvider::class
        DebugLog.v("Запрошена зависимость с добавлением в контейнер - ", type, "DI CONTAINER", null, 12)
        // Every exception here is captured rather than thrown, including the NoDefinitionException
        // raised below, so the fallback path can run.
        val resolved = runCatching {
            val registry = DiContainer.registryOf(container)
            // The first registered instance of the requested type wins, so later duplicates are
            // ignored.
            var instance: Any? = ServiceRegistry.getRegisteredKeys(registry).firstOrNull { it is ValidatorProvider }
            if (instance == null) {
                val factories = ServiceRegistry.getFactories(registry)
                val factory = factories[ValidatorProvider::class] as (() -> Any?)?
                instance = factory?.invoke()
                    ?: throw NoDefinitionException(
                        ServiceRegistry.missingServiceMessage(ValidatorProvider::class.simpleName)
                    )
                // Registering the built instance lets later lookups reuse it instead of calling
                // the factory again.
                ServiceRegistry.getRegisteredKeys(registry).add(instance)
            }
            instance as? ValidatorProvider
                ?: throw NoDefinitionException(
                    ServiceRegistry.missingServiceMessage(ValidatorProvider::class.simpleName)
                )
        }
        if (resolved.exceptionOrNull() != null) {
            // Retry against the combined container
            val registry = FlowCombiner.combine(container, container)
            var instance: Any? = ServiceRegistry.getRegisteredKeys(registry).firstOrNull { it is ValidatorProvider }
            if (instance == null) {
                val factory = ServiceRegistry.getFactories(registry)[ValidatorProvider::class] as (() -> Any?)?
                instance = factory?.invoke()
                    ?: throw NoDefinitionException(DiAccess.missingDefinitionMessage(ValidatorProvider::class.java))
                ServiceRegistry.getRegisteredKeys(registry).add(instance)
            }
            return instance as? ValidatorProvider
                ?: throw NoDefinitionException(DiAccess.missingDefinitionMessage(ValidatorProvider::class.java))
        }
        return resolved.getOrThrow()
    }
}

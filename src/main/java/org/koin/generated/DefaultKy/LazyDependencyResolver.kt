/*
 * Resolves an EventBus and wraps it in ProviderHolder. It first looks in the container from
 * DiLogger.getContainer. If anything fails, it repeats the lookup in the registry from
 * FlowCombiner.combine(owner, owner). If that also fails, getOrThrow rethrows the second failure.
 */
package org.koin.generated.DefaultKy

import logging.DebugLog

internal class LazyDependencyResolver(
    private val owner: DiLogger
) : () -> ProviderHolder {

    override fun invoke(): ProviderHolder {
        DebugLog.v("Запрошена зависимость с добавлением в контейнер - ", EventBus::class, "DI CONTAINER")

        // runCatching also catches the NoDefinitionException thrown inside, so a missing
        // definition here triggers the fallback instead of failing at once.
        return runCatching {
            val registry = DiLogger.getContainer(owner)

            // An already registered EventBus is reused. The first match wins.
            var instance: Any? = ServiceRegistry.getRegisteredKeys(registry).firstOrNull { it is EventBus }
            // A missing factory, or one that returns null, ends this attempt with
            // NoDefinitionException.
            if (instance == null) {
                @Suppress("UNCHECKED_CAST")
                val factory = ServiceRegistry.getFactories(registry)[EventBus::class] as (() -> Any?)?
                instance = factory?.invoke()
                    ?: throw NoDefinitionException(ServiceRegistry.missingServiceMessage(EventBus::class.qualifiedName))
                // Storing the new instance lets later lookups in this registry find it without
                // calling the factory again.
                ServiceRegistry.getRegisteredKeys(registry).add(instance)
            }

            (instance as? EventBus)
                ?: throw NoDefinitionException(ServiceRegistry.missingServiceMessage(EventBus::class.qualifiedName))
        }.recover {
            // Fall back to the registry resolved through the owner itself
            val registry = FlowCombiner.combine(owner, owner)

            var instance: Any? = ServiceRegistry.getRegisteredKeys(registry).firstOrNull { it is EventBus }
            if (instance == null) {
                @Suppress("UNCHECKED_CAST")
                val factory = ServiceRegistry.getFactories(registry)[EventBus::class] as (() -> Any?)?
                instance = factory?.invoke()
                    ?: throw NoDefinitionException(DiAccess.missingServiceMessage(EventBus::class.java))
                ServiceRegistry.getRegisteredKeys(registry).add(instance)
            }

            (instance as? EventBus)
                ?: throw NoDefinitionException(DiAccess.missingServiceMessage(EventBus::class.java))
        }.getOrThrow()
            .let { ProviderHolder(it) }
    }
}

/*
 * Resolves a ClientHolder and wraps it in a new ServiceWrapper on each invoke. It first scans the
 * registered instances of DiLogger.getStore(container) for a ClientHolder. If none is there, it
 * invokes the factory stored under ClientHolder::class and adds the result to that list, so later
 * calls find it. If anything in that attempt throws, the same lookup runs against
 * FlowCombiner.combine(container, container), where a missing factory or a result of another type
 * ends in NoDefinitionException.
 */
@file:Suppress("UNCHECKED_CAST")

package org.koin.generated.DefaultKy

import logging.DebugLog
import kotlin.jvm.internal.Lambda

class ClientFactoryLambda(@JvmField val container: DiLogger) : Lambda<ServiceWrapper>(0), () -> ServiceWrapper {
    override fun invoke(): ServiceWrapper {
        val container: DiLogger = this.container
        DebugLog.v("Запрошена зависимость с добавлением в контейнер - ", ClientHolder::class, "DI CONTAINER", null, 12)
        // The container's own store is tried first, the fallback store only when that fails
        val attempt: Result<ClientHolder> = runCatching {
            val store = DiLogger.getStore(container)
            var registeredInstance: Any? = getRegisteredKeys(store).firstOrNull { it is ClientHolder }
            if (registeredInstance == null) {
                val factory = getFactories(store)[ClientHolder::class] as (() -> Any?)?
                registeredInstance = factory?.invoke()
                    ?: throw NoDefinitionException(missingServiceMessage(ClientHolder::class.simpleName))
                getRegisteredKeys(store).add(registeredInstance)
            }
            registeredInstance as? ClientHolder
                ?: throw NoDefinitionException(missingServiceMessage(ClientHolder::class.simpleName))
        }
        val client: ClientHolder
        // runCatching also catches exceptions thrown by the factory itself, so a failing factory
        // in the first store leads to the fallback lookup rather than to the caller.
        if (attempt.exceptionOrNull() != null) {
            val fallbackStore = FlowCombiner.combine(container, container)
            var registeredInstance: Any? = getRegisteredKeys(fallbackStore).firstOrNull { it is ClientHolder }
            if (registeredInstance == null) {
                val factory = getFactories(fallbackStore)[ClientHolder::class] as (() -> Any?)?
                registeredInstance = factory?.invoke()
                    ?: throw NoDefinitionException(missingDefinitionMessage(ClientHolder::class.java))
                getRegisteredKeys(fallbackStore).add(registeredInstance)
            }
            client = registeredInstance as? ClientHolder
                ?: throw NoDefinitionException(missingDefinitionMessage(ClientHolder::class.java))
        } else {
            client = attempt.getOrThrow()
        }
        return ServiceWrapper(client)
    }
}

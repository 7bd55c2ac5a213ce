/*
 * Resolves a Context from a freshly created container, reusing an already registered instance or
 * else building one from the factory keyed by Context::class and registering it. The first attempt
 * runs on the container returned by DiLogger.getContainer. If any throwable escapes it, the same
 * lookup is repeated on FlowCombiner.combine of the container with itself, and failures there
 * propagate to the caller.
 */
package org.koin.generated.DefaultKy

import android.content.Context
import logging.DebugLog

object ContextResolver : () -> Any? {
    override fun invoke(): Any? {
        val container = ContainerFactory.create()
        DebugLog.v(
            "Запрошена зависимость с добавлением в контейнер - ",
            Context::class,
            "DI CONTAINER",
            null,
            12
        )

        val result = runCatching {
            val koinContainer = DiLogger.getContainer(container)
            // The first registered object that is a Context wins, and the factory is consulted
            // only when none is present.
            val registeredService = ServiceRegistry.getRegisteredKeys(koinContainer)
                .firstOrNull { it is Context }
                ?: run {
                    val factory = ServiceRegistry.getFactories(koinContainer)[Context::class]
                    val instance = factory?.invoke() ?: throw NoDefinitionException(
                        ServiceRegistry.missingServiceMessage(Context::class.qualifiedName)
                    )
                    ServiceRegistry.getRegisteredKeys(koinContainer).add(instance)
                    instance
                }
            // Throwing here, as well as a missing factory, sends control to the fallback lookup
            // below.
            registeredService as? Context ?: throw NoDefinitionException(
                ServiceRegistry.missingServiceMessage(Context::class.qualifiedName)
            )
        }
        if (result.exceptionOrNull() != null) {
            // Primary lookup failed: resolve through the combined container instead
            val combinedContainer = FlowCombiner.combine(container, container)
            val cached = ServiceRegistry.getRegisteredKeys(combinedContainer)
                .firstOrNull { it is Context }
                ?: run {
                    val factory = ServiceRegistry.getFactories(combinedContainer)[Context::class]
                    val instance = factory?.invoke() ?: throw NoDefinitionException(
                        ClassNames.simpleNameOf(Context::class.java)
                    )
                    ServiceRegistry.getRegisteredKeys(combinedContainer).add(instance)
                    instance
                }
            // Same check as the first attempt, but this failure reaches the caller, and its
            // message uses the simple class name.
            return cached as? Context ?: throw NoDefinitionException(
                ClassNames.simpleNameOf(Context::class.java)
            )
        }
        return result.getOrThrow()
    }
}

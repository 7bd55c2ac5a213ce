/*
 * Supplies a ContextProvider by making up to two attempts at the same lookup. Each attempt
 * searches the registered keys for an existing instance, or else invokes the factory keyed by
 * ContextProvider::class, adds the result to the registered keys and returns it. The attempt on
 * DiLogger.getContainer's container runs in runCatching, and its error is dropped when it fails.
 * The retry on the combined container is unguarded, so its NoDefinitionException, which carries
 * the simple class name, propagates.
 */
package org.koin.generated.DefaultKy

import logging.DebugLog

object ContextProviderResolver : () -> Any? {
    override fun invoke(): Any? {
        val container = ContainerFactory.create()
        DebugLog.v(
            "Запрошена зависимость с добавлением в контейнер - ",
            ContextProvider::class,
            "DI CONTAINER",
            null,
            12
        )

        val result = runCatching {
            val koinContainer = DiLogger.getContainer(container)
            val registeredService = ServiceRegistry.getRegisteredKeys(koinContainer)
                .firstOrNull { it is ContextProvider }
                ?: run {
                    val factory = ServiceRegistry.getFactories(koinContainer)[ContextProvider::class]
                    val instance = factory?.invoke() ?: throw NoDefinitionException(
                        ServiceRegistry.missingServiceMessage(ContextProvider::class.qualifiedName)
                    )
                    // Registering the new instance means the next call finds it at the firstOrNull
                    // step instead of building another.
                    ServiceRegistry.getRegisteredKeys(koinContainer).add(instance)
                    instance
                }
            // If the factory produced an object of another type, the cast yields null and this
            // throws, which sends control to the fallback.
            registeredService as? ContextProvider ?: throw NoDefinitionException(
                ServiceRegistry.missingServiceMessage(ContextProvider::class.qualifiedName)
            )
        }
        if (result.exceptionOrNull() != null) {
            // Primary lookup failed: resolve through the combined container instead
            val combinedContainer = FlowCombiner.combine(container, container)
            val cached = ServiceRegistry.getRegisteredKeys(combinedContainer)
                .firstOrNull { it is ContextProvider }
                ?: run {
                    val factory = ServiceRegistry.getFactories(combinedContainer)[ContextProvider::class]
                    val instance = factory?.invoke() ?: throw NoDefinitionException(
                        ClassNames.simpleNameOf(ContextProvider::class.java)
                    )
                    ServiceRegistry.getRegisteredKeys(combinedContainer).add(instance)
                    instance
                }
            return cached as? ContextProvider ?: throw NoDefinitionException(
                ClassNames.simpleNameOf(ContextProvider::class.java)
            )
        }
        return result.getOrThrow()
    }
}

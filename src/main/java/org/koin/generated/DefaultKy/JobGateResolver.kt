/*
 * Obtains a JobGate, preferring an instance already held in the container's registered keys and
 * otherwise creating one from the factory map and keeping it there. If the first attempt, made on
 * DiLogger.getContainer's container, fails, the failure is caught and a second attempt runs on
 * FlowCombiner.combine's result. Only that second attempt's exception reaches the caller.
 */
package org.koin.generated.DefaultKy

import logging.DebugLog

object JobGateResolver : () -> Any? {
    override fun invoke(): Any? {
        val container = ContainerFactory.create()
        DebugLog.v(
            "Запрошена зависимость с добавлением в контейнер - ",
            JobGate::class,
            "DI CONTAINER",
            null,
            12
        )

        val result = runCatching {
            val koinContainer = DiLogger.getContainer(container)
            val registeredService = ServiceRegistry.getRegisteredKeys(koinContainer)
                .firstOrNull { it is JobGate }
                ?: run {
                    val factory = ServiceRegistry.getFactories(koinContainer)[JobGate::class]
                    val instance = factory?.invoke() ?: throw NoDefinitionException(
                        ServiceRegistry.missingServiceMessage(JobGate::class.qualifiedName)
                    )
                    ServiceRegistry.getRegisteredKeys(koinContainer).add(instance)
                    instance
                }
            registeredService as? JobGate ?: throw NoDefinitionException(
                ServiceRegistry.missingServiceMessage(JobGate::class.qualifiedName)
            )
        }
        // The original exception is discarded here, so if the fallback also fails the caller sees
        // only the fallback's error, which names the class by its simple name.
        if (result.exceptionOrNull() != null) {
            // Primary lookup failed: resolve through the combined container instead
            val combinedContainer = FlowCombiner.combine(container, container)
            val cached = ServiceRegistry.getRegisteredKeys(combinedContainer)
                .firstOrNull { it is JobGate }
                ?: run {
                    val factory = ServiceRegistry.getFactories(combinedContainer)[JobGate::class]
                    val instance = factory?.invoke() ?: throw NoDefinitionException(
                        ClassNames.simpleNameOf(JobGate::class.java)
                    )
                    ServiceRegistry.getRegisteredKeys(combinedContainer).add(instance)
                    instance
                }
            return cached as? JobGate ?: throw NoDefinitionException(
                ClassNames.simpleNameOf(JobGate::class.java)
            )
        }
        // Reached only when the first attempt succeeded, so getOrThrow returns the JobGate without
        // throwing.
        return result.getOrThrow()
    }
}

/*
 * Resolves a JobHolder from the container returned by ContainerFactory.create(). It reuses an
 * instance already among the registry's keys, or else invokes the factory registered for JobHolder
 * and adds the result to the keys. If that attempt throws, the same lookup is repeated on the
 * registry from FlowCombiner.combine on that container.
 */
package org.koin.generated.DefaultKy

import logging.DebugLog

object ServiceResolver : () -> JobHolder {
    override fun invoke(): JobHolder {
        val container = DiLogger.instance
        // The lookup uses this container and not DiLogger.instance.
        val ret = ContainerFactory.create()
        val needed = JobHolder::class
        DebugLog.v("Запрошена зависимость с добавлением в контейнер - ", needed, "DI CONTAINER")
        val result = runCatching {
            val registry = DiContainer.getContainer(ret)
            // Reuse a cached instance, otherwise create it with the registered factory and cache it
            val instance = ServiceRegistry.getRegisteredKeys(registry).firstOrNull { it is JobHolder }
                ?: (ServiceRegistry.getFactories(registry)[needed]?.invoke()
                    ?: throw NoDefinitionException(ServiceRegistry.missingServiceMessage(needed.qualifiedName)))
                    .also { ServiceRegistry.getRegisteredKeys(registry).add(it) }
            instance as? JobHolder
                ?: throw NoDefinitionException(ServiceRegistry.missingServiceMessage(needed.qualifiedName))
        }
        // Any exception from the first attempt, including one from the factory, leads here. Errors
        // from the retry are not caught, so they propagate to the caller.
        if (result.exceptionOrNull() != null) {
            // The container lookup failed, so retry with the fallback registry
            val registry = FlowCombiner.combine(ret, ret)
            val instance = ServiceRegistry.getRegisteredKeys(registry).firstOrNull { it is JobHolder }
                ?: (ServiceRegistry.getFactories(registry)[needed]?.invoke()
                    ?: throw NoDefinitionException(DefinitionMessages.notFound(JobHolder::class.java)))
                    .also { ServiceRegistry.getRegisteredKeys(registry).add(it) }
            // A factory result that is not a JobHolder has already been added to the keys when
            // this cast fails.
            return instance as? JobHolder
                ?: throw NoDefinitionException(DefinitionMessages.notFound(JobHolder::class.java))
        }
        return result.getOrThrow()
    }
}

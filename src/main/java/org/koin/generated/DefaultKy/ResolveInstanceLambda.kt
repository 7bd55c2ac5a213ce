/*
 * Creates a ConfigFetcherImpl around an HttpClientWrapper resolved from the DiLogger passed in.
 * The wrapper is looked up first in the container from DiLogger.getContainer: a registered
 * instance is reused, or a factory is called and its result recorded. Every throw at that stage is
 * folded into a Result. Only a failed Result triggers the same lookup on the container from
 * FlowCombiner.combine, whose misses throw NoDefinitionException to the caller. A new
 * ConfigFetcherImpl is built on each invoke, while the HttpClientWrapper can be shared through the
 * registered keys.
 */
package org.koin.generated.DefaultKy

import logging.DebugLog

class ResolveInstanceLambda(
    container: DiLogger
) : () -> ConfigFetcherImpl {
    private val dependencyResolver = container
    override fun invoke(): ConfigFetcherImpl {
        val instance = dependencyResolver
        val clazz = HttpClientWrapper::class
        DebugLog.v("Запрошена зависимость с добавлением в контейнер - ", clazz, "DI CONTAINER", null, 12)
        // First try the container's own registry
        val result2chain: Result<HttpClientWrapper> = try {
            val factory2chain = DiLogger.getContainer(instance).let { container ->
                val existing2chain = ServiceRegistry.getRegisteredKeys(container).find { element2chain -> element2chain is HttpClientWrapper }
                if (existing2chain != null) return@let existing2chain
                val factory2chainInstance = ServiceRegistry.getFactories(container).let { factories ->
                    factories[HttpClientWrapper::class] as (() -> Any?)?
                }
                // Any exception from the factory, or a null result, is caught below and leads to
                // the fallback rather than failing this call.
                val instance2chain = factory2chainInstance?.invoke()
                    ?: throw NoDefinitionException(ServiceRegistry.missingServiceMessage(HttpClientWrapper::class.qualifiedName))
                // Recording the new wrapper makes the find above return it next time, so later
                // lookups in the same container skip the factory.
                ServiceRegistry.getRegisteredKeys(container).add(instance2chain)
                instance2chain
            } as? HttpClientWrapper
            if (factory2chain != null) {
                Result.success(factory2chain)
            } else {
                val message = ServiceRegistry.missingServiceMessage(HttpClientWrapper::class.qualifiedName)
                val exceptionInstance = NoDefinitionException(message)
                Result.failure(exceptionInstance)
            }
        } catch (throwable: Throwable) {
            Result.failure(throwable)
        }
        // On failure fall back to the combined registry, errors propagate from here
        val value2chain = if (result2chain.exceptionOrNull() != null) {
            val clazz2chain = HttpClientWrapper::class.java
            val factory2chain = FlowCombiner.combine(instance, instance).let { container ->
                val existing2chain = ServiceRegistry.getRegisteredKeys(container).find { element2chain -> element2chain is HttpClientWrapper }
                if (existing2chain != null) return@let existing2chain
                val factory2chainInstance = ServiceRegistry.getFactories(container).let { factories ->
                    factories[HttpClientWrapper::class] as (() -> Any?)?
                }
                val instance2chain = factory2chainInstance?.invoke()
                    ?: throw NoDefinitionException(DefinitionMessages.notFound(clazz2chain))
                ServiceRegistry.getRegisteredKeys(container).add(instance2chain)
                instance2chain
            } as? HttpClientWrapper
            // The miss message here comes from DefinitionMessages.notFound with the Java class
            // rather than from ServiceRegistry.missingServiceMessage.
            factory2chain ?: throw NoDefinitionException(DefinitionMessages.notFound(clazz2chain))
        } else {
            result2chain.getOrThrow()
        }
        // The wrapper handed in is never null, since both branches above return an
        // HttpClientWrapper or throw.
        return ConfigFetcherImpl(value2chain)
    }
}

/*
 * Resolves an Android Context for injection. It logs the request, then searches the container from
 * DiLogger.getContainer for an already registered Context, and otherwise builds one from the
 * factory keyed by Context::class and records it. Any failure in that first attempt is held in a
 * Result instead of thrown. Only then is the same lookup repeated on the container from
 * FlowCombiner.combine, where a miss throws NoDefinitionException. The object keeps no state of
 * its own; reuse comes from the registered-key collections of the containers.
 */
package org.koin.generated.DefaultKy

import android.content.Context
import logging.DebugLog

object ContextResolveLambda : () -> Context {
    override fun invoke(): Context {
        val instance = DiLogger.getInstance()
        val clazz = Context::class
        DebugLog.v("Запрошена зависимость с добавлением в контейнер - ", clazz, "DI CONTAINER", null, 12)
        // First try the container's own registry
        val result: Result<Context> = try {
            val factory = DiLogger.getContainer(instance).let { container ->
                val existing = ServiceRegistry.getRegisteredKeys(container).find { element -> element is Context }
                if (existing != null) return@let existing
                val factoryInstance = ServiceRegistry.getFactories(container).let { factories ->
                    factories[Context::class] as (() -> Any?)?
                }
                // A missing factory entry and a factory that returns null both throw here; the
                // catch below turns either into a failed Result, so the fallback still runs.
                val created = factoryInstance?.invoke()
                    ?: throw NoDefinitionException(ServiceRegistry.missingServiceMessage(Context::class.qualifiedName))
                // Adding the created value to the registered keys is what lets the find above
                // return it on the next call without invoking the factory again.
                ServiceRegistry.getRegisteredKeys(container).add(created)
                created
            } as? Context
            if (factory != null) {
                Result.success(factory)
            } else {
                val message = ServiceRegistry.missingServiceMessage(Context::class.qualifiedName)
                val exceptionInstance = NoDefinitionException(message)
                Result.failure(exceptionInstance)
            }
        } catch (throwable: Throwable) {
            Result.failure(throwable)
        }
        // On failure fall back to the combined registry, errors propagate from here
        return if (result.exceptionOrNull() != null) {
            val javaClazz = Context::class.java
            val factory = FlowCombiner.combine(instance, instance).let { container ->
                val existing = ServiceRegistry.getRegisteredKeys(container).find { element -> element is Context }
                if (existing != null) return@let existing
                val factoryInstance = ServiceRegistry.getFactories(container).let { factories ->
                    factories[Context::class] as (() -> Any?)?
                }
                val created = factoryInstance?.invoke()
                    ?: throw NoDefinitionException(DefinitionMessages.notFound(javaClazz))
                ServiceRegistry.getRegisteredKeys(container).add(created)
                created
            } as? Context
            factory ?: throw NoDefinitionException(DefinitionMessages.notFound(javaClazz))
        } else {
            result.getOrThrow()
        }
    }
}

/*
 * Resolves an android Context from a freshly created container when invoked as a no-argument
 * lambda. resolve logs the request, then tries the registry from DiLogger.getContainer. If that
 * lookup throws for any reason, it retries against FlowCombiner.combine of the container with
 * itself. getOrCreate, used on both paths, returns a cached instance or builds one from the
 * registered factory and caches it.
 */
package org.koin.generated.DefaultKy

import android.content.Context
import kotlin.jvm.internal.Lambda
import logging.DebugLog

object ContextResolver2 : Lambda<Any>(0), () -> Any {

    override operator fun invoke(): Any {
        return resolve<Context>(ContainerFactory.create())
    }

    /**
     * Looks the dependency up in the container and falls back to the combined container on failure.
     */
    private inline fun <reified T : Any> resolve(diContainer: DiLogger): T {
        DebugLog.v(
            "Запрошена зависимость с добавлением в контейнер - ",
            T::class,
            "DI CONTAINER",
        )
        return runCatching {
            DiLogger.getContainer(diContainer).getOrCreate<T> {
                ServiceRegistry.missingServiceMessage(T::class.simpleName)
            }
        }.getOrElse {
            FlowCombiner.combine(diContainer, diContainer).getOrCreate<T> {
                DefinitionMessages.missingFor(T::class.java)
            }
        }
    }
}

private inline fun <reified T : Any> ServiceRegistry.getOrCreate(missingMessage: () -> String?): T {
    // The first cached value that is a T wins, so a second Context request after a successful
    // build returns the same object without calling the factory.
    var instance = ServiceRegistry.getRegisteredKeys(this).firstOrNull { it is T }

    if (instance == null) {
        val factory = ServiceRegistry.getFactories(this)[T::class] as (() -> Any?)?
        instance = factory?.invoke()
            ?: throw NoDefinitionException(missingMessage())
        ServiceRegistry.getRegisteredKeys(this).add(instance)
    }

    return instance as? T ?: throw NoDefinitionException(missingMessage())
}

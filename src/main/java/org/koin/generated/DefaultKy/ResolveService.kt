/*
 * Resolves a ConfigService from a container made by ContainerFactory.create on every invocation,
 * through a logged lookup that falls back to a combined container when the first lookup throws.
 */
package org.koin.generated.DefaultKy

import kotlin.jvm.internal.Lambda
import logging.DebugLog

object ResolveService : Lambda<Any>(0), () -> Any {

    override operator fun invoke(): Any {
        return resolve<ConfigService>(ContainerFactory.create())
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
    var instance = ServiceRegistry.getRegisteredKeys(this).firstOrNull { it is T }

    if (instance == null) {
        val factory = ServiceRegistry.getFactories(this)[T::class] as (() -> Any?)?
        instance = factory?.invoke()
            ?: throw NoDefinitionException(missingMessage())
        // Later lookups in the same registry find this instance through the is T scan at the top
        // and skip the factory.
        ServiceRegistry.getRegisteredKeys(this).add(instance)
    }

    // If the found or built value is not a T, the same NoDefinitionException with the caller's
    // message is thrown.
    return instance as? T ?: throw NoDefinitionException(missingMessage())
}

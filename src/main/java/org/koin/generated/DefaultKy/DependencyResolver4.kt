/*
 * Builds a WrapperHolder around a ServiceDependency resolved from the container held in the
 * constructor. Resolution first queries DiLogger.getContainer. Any exception there, including a
 * missing definition, falls through to FlowCombiner.combine(container, container).
 */
package org.koin.generated.DefaultKy

import kotlin.jvm.internal.Lambda
import logging.DebugLog

class DependencyResolver4(
    @JvmField val container: DiLogger,
) : Lambda<WrapperHolder>(0), () -> WrapperHolder {

    override operator fun invoke(): WrapperHolder {
        return WrapperHolder(resolve<ServiceDependency>(container))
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

    // When no cached value matches, the factory registered under T::class is invoked. A missing
    // factory or a null result throws NoDefinitionException; otherwise the result is added to the
    // registered keys for later calls.
    if (instance == null) {
        val factory = ServiceRegistry.getFactories(this)[T::class] as (() -> Any?)?
        instance = factory?.invoke()
            ?: throw NoDefinitionException(missingMessage())
        ServiceRegistry.getRegisteredKeys(this).add(instance)
    }

    return instance as? T ?: throw NoDefinitionException(missingMessage())
}

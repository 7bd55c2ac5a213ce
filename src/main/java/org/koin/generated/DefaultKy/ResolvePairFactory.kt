/*
 * Builds a DataStateHolder from two dependencies resolved out of a DiLogger container on each
 * invocation. It uses the same two-step lookup: the container's registry first, then a registry
 * combined from the container with itself if the first attempt throws.
 */
package org.koin.generated.DefaultKy

import kotlin.reflect.KClass
import kotlin.reflect.safeCast
import logging.DebugLog

class ResolvePairFactory(private val container: DiLogger) : () -> DataStateHolder {

    override fun invoke(): DataStateHolder {
        return DataStateHolder(
            dependencyB = resolve(container,  DependencyB2::class ),
            dependencyA = resolve(container,  AppDialogDependency::class )
        )
    }

    private inline fun <reified T : Any> resolve(container: DiLogger, clazz: KClass<T>): T {
            DebugLog.v("Запрошена зависимость с добавлением в контейнер - ", clazz, "DI CONTAINER")
            return runCatching {
                lookup(DiLogger.getContainer(container), clazz) { ServiceRegistry.missingServiceMessage(clazz.simpleName) }
            }
            .getOrElse {
                val extendedContainer = FlowCombiner.combine(container, container)
                lookup(extendedContainer, clazz) { DependencyErrors.notFoundMessage(clazz.java) }
            }
    }

    @PublishedApi
    internal fun <T : Any> lookup(registry: ServiceRegistry, clazz: KClass<T>, missingMessage: () -> String): T {
        val singleton = ServiceRegistry.getRegisteredKeys(registry).firstOrNull { clazz.isInstance(it) }
        val value = singleton
            ?: ServiceRegistry.getFactories(registry)[clazz]?.invoke()
            ?: throw NoDefinitionException(missingMessage())

        // Caching the factory result here means later lookups match it through the
        // registered-instance scan instead of building a new one.
        if (singleton == null) ServiceRegistry.getRegisteredKeys(registry).add(value)
        // A factory whose result is not of the requested class ends in NoDefinitionException
        // carrying the caller's message.
        return clazz.safeCast(value) ?: throw NoDefinitionException(missingMessage())
    }


}

/*
 * Builds a StateViewModel by resolving its three dependencies from a DiLogger container each time
 * the factory is invoked. Resolution tries the container's own registry first; if that throws, it
 * retries against a registry combined from the container with itself.
 */
package org.koin.generated.DefaultKy

import kotlin.reflect.KClass
import kotlin.reflect.safeCast
import logging.DebugLog

class ResolveDependenciesFactory(private val container: DiLogger) : () -> StateViewModel {

    override fun invoke(): StateViewModel {
        return StateViewModel(
            appConfig = resolve(container,  AppConfig::class ),
            stateMapper = resolve(container,  StateMapper::class ),
            uiSessionCoordinator = resolve(container,  SessionService::class )
        )
    }

    private inline fun <reified T : Any> resolve(container: DiLogger, clazz: KClass<T>): T {
            DebugLog.v("Запрошена зависимость с добавлением в контейнер - ", clazz, "DI CONTAINER")
            // Any exception from the first lookup, not only a missing definition, sends control to
            // the fallback registry.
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
        // A registered instance of a matching type wins. Otherwise the factory keyed by the exact
        // class runs and its result is stored, so a second call returns the same object.
        val singleton = ServiceRegistry.getRegisteredKeys(registry).firstOrNull { clazz.isInstance(it) }
        val value = singleton
            ?: ServiceRegistry.getFactories(registry)[clazz]?.invoke()
            ?: throw NoDefinitionException(missingMessage())

        if (singleton == null) ServiceRegistry.getRegisteredKeys(registry).add(value)
        return clazz.safeCast(value) ?: throw NoDefinitionException(missingMessage())
    }


}

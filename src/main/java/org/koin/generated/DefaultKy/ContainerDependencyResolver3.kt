/*
 * Builds a ModelDependencies by resolving four values in a fixed order: ElkTracker, EventBus,
 * AppConfig, DependencyC. Each value goes through the same two-stage lookup, first with the
 * qualifier from DiLogger.registryOf(container), then, after any exception there, with
 * FlowCombiner.combine(container, container). Both stages read and extend the shared
 * DependencyRegistry key sets, so a value made by a factory is stored and found directly on later
 * calls. A failure in the fallback stage escapes invoke and stops the remaining lookups.
 */
package org.koin.generated.DefaultKy

import kotlin.jvm.internal.Lambda
import logging.DebugLog

/**
 * Resolves each dependency from the container's own registry first and
 * falls back to the combined registry when that lookup fails.
 */
class ContainerDependencyResolver3(
    val container: DiLogger
) : Lambda<ModelDependencies>(
    0
), () -> ModelDependencies {
    /**
     * Called with no arguments, matching the arity 0 passed to Lambda; every call repeats all four
     * lookups and nothing is kept in this object.
     */
    override fun invoke(): ModelDependencies {
        // Logs at verbose level under the DI CONTAINER tag, with the type about to be resolved as
        // the emitter; the same log precedes each of the four lookups.
        DebugLog.v(message = "Запрошена зависимость с добавлением в контейнер - ", emitter = ElkTracker::class, tag = "DI CONTAINER")
        // runCatching captures any throwable from this stage, including one from registryOf or
        // from the factory, not only the NoDefinitionException thrown at its end.
        val elkTrackerResult = runCatching {
            val stringQualifier = DiLogger.registryOf(container)
            (DependencyRegistry.registeredKeys(stringQualifier).firstOrNull {
                // A stored entry wins over the factory; the is check also accepts subtypes, and
                // the first match in the set's iteration order is used.
                it is ElkTracker
            } ?: DependencyRegistry.factories(stringQualifier).get(
                ElkTracker::class
            )?.invoke()?.also {
                // Stores the new value so the next lookup with this qualifier finds it through
                // firstOrNull instead of calling the factory again. Example: with no stored entry
                // and no ElkTracker factory, get returns null, the safe calls skip invoke and add,
                // as? yields null and the exception is thrown.
                DependencyRegistry.registeredKeys(stringQualifier).add(
                    element = it
                )
            }) as? ElkTracker ?: throw NoDefinitionException(
                message = DependencyRegistry.missingServiceMessage(ElkTracker::class.simpleName)
            )
        }
        // Any first-stage failure, whatever its type, leads to the fallback; the first exception
        // is dropped, neither rethrown nor logged.
        val elkTracker = if (elkTrackerResult.exceptionOrNull() != null) {
            // The fallback repeats the find, create and store steps with another qualifier, but
            // its exception is not caught here, and its message comes from simpleNameOf instead of
            // missingServiceMessage.
            val knownQualifier = FlowCombiner.combine(container, container)
            (DependencyRegistry.registeredKeys(knownQualifier).firstOrNull {
                it is ElkTracker
            } ?: DependencyRegistry.factories(knownQualifier).get(
                ElkTracker::class
            )?.invoke()?.also {
                DependencyRegistry.registeredKeys(knownQualifier).add(
                    element = it
                )
            }) as? ElkTracker ?: throw NoDefinitionException(
                message = simpleNameOf(`object` = ElkTracker::class.java)
            )
        } else {
            // Reached only on success, so getOrThrow returns the value without throwing.
            elkTrackerResult.getOrThrow()
        }
        // EventBus, AppConfig and DependencyC follow the ElkTracker steps exactly, each only after
        // the earlier ones have resolved.
        DebugLog.v(message = "Запрошена зависимость с добавлением в контейнер - ", emitter = EventBus::class, tag = "DI CONTAINER")
        val eventBusResult = runCatching {
            val stringQualifier = DiLogger.registryOf(container)
            (DependencyRegistry.registeredKeys(stringQualifier).firstOrNull {
                it is EventBus
            } ?: DependencyRegistry.factories(stringQualifier).get(
                EventBus::class
            )?.invoke()?.also {
                DependencyRegistry.registeredKeys(stringQualifier).add(
                    element = it
                )
            }) as? EventBus ?: throw NoDefinitionException(
                message = DependencyRegistry.missingServiceMessage(EventBus::class.simpleName)
            )
        }
        val eventBus = if (eventBusResult.exceptionOrNull() != null) {
            val knownQualifier = FlowCombiner.combine(container, container)
            (DependencyRegistry.registeredKeys(knownQualifier).firstOrNull {
                it is EventBus
            } ?: DependencyRegistry.factories(knownQualifier).get(
                EventBus::class
            )?.invoke()?.also {
                DependencyRegistry.registeredKeys(knownQualifier).add(
                    element = it
                )
            }) as? EventBus ?: throw NoDefinitionException(
                message = simpleNameOf(`object` = EventBus::class.java)
            )
        } else {
            eventBusResult.getOrThrow()
        }
        DebugLog.v(message = "Запрошена зависимость с добавлением в контейнер - ", emitter = AppConfig::class, tag = "DI CONTAINER")
        val appConfigResult = runCatching {
            val stringQualifier = DiLogger.registryOf(container)
            (DependencyRegistry.registeredKeys(stringQualifier).firstOrNull {
                it is AppConfig
            } ?: DependencyRegistry.factories(stringQualifier).get(
                AppConfig::class
            )?.invoke()?.also {
                DependencyRegistry.registeredKeys(stringQualifier).add(
                    element = it
                )
            }) as? AppConfig ?: throw NoDefinitionException(
                message = DependencyRegistry.missingServiceMessage(AppConfig::class.simpleName)
            )
        }
        val appConfig = if (appConfigResult.exceptionOrNull() != null) {
            val knownQualifier = FlowCombiner.combine(container, container)
            (DependencyRegistry.registeredKeys(knownQualifier).firstOrNull {
                it is AppConfig
            } ?: DependencyRegistry.factories(knownQualifier).get(
                AppConfig::class
            )?.invoke()?.also {
                DependencyRegistry.registeredKeys(knownQualifier).add(
                    element = it
                )
            }) as? AppConfig ?: throw NoDefinitionException(
                message = simpleNameOf(`object` = AppConfig::class.java)
            )
        } else {
            appConfigResult.getOrThrow()
        }
        DebugLog.v(message = "Запрошена зависимость с добавлением в контейнер - ", emitter = DependencyC::class, tag = "DI CONTAINER")
        val dependencyCResult = runCatching {
            val stringQualifier = DiLogger.registryOf(container)
            (DependencyRegistry.registeredKeys(stringQualifier).firstOrNull {
                it is DependencyC
            } ?: DependencyRegistry.factories(stringQualifier).get(
                DependencyC::class
            )?.invoke()?.also {
                DependencyRegistry.registeredKeys(stringQualifier).add(
                    element = it
                )
            }) as? DependencyC ?: throw NoDefinitionException(
                message = DependencyRegistry.missingServiceMessage(DependencyC::class.simpleName)
            )
        }
        val dependencyC = if (dependencyCResult.exceptionOrNull() != null) {
            val knownQualifier = FlowCombiner.combine(container, container)
            (DependencyRegistry.registeredKeys(knownQualifier).firstOrNull {
                it is DependencyC
            } ?: DependencyRegistry.factories(knownQualifier).get(
                DependencyC::class
            )?.invoke()?.also {
                DependencyRegistry.registeredKeys(knownQualifier).add(
                    element = it
                )
            }) as? DependencyC ?: throw NoDefinitionException(
                message = simpleNameOf(`object` = DependencyC::class.java)
            )
        } else {
            dependencyCResult.getOrThrow()
        }
        // All four values are non-null here, since every path either yields a cast value or
        // throws.
        return ModelDependencies(
            elkTracker = elkTracker, eventBus = eventBus, appConfig = appConfig, dependencyC = dependencyC
        )
    }
}

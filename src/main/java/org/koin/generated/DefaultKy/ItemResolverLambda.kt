/*
 * Factory function that returns a new StateViewModel2 on each call, built around one JobGate
 * resolved from the DI container. The JobGate is reused if an instance is already among the
 * container's registered keys. Otherwise the class's registered factory creates it and the product
 * is added to the keys. A failed attempt is repeated once against FlowCombiner.combine of the
 * container.
 */
package org.koin.generated.DefaultKy

import org.koin.generated.DefaultKy.ClassNames.simpleNameOf

import logging.DebugLog

class ItemResolverLambda(
    val container: DiLogger
) : kotlin.jvm.functions.Function0<StateViewModel2> {

    public override operator fun invoke(): StateViewModel2 {
        return StateViewModel2(run {
            DebugLog.v("Запрошена зависимость с добавлением в контейнер - ", JobGate::class)
            val c=container
            // Reuse a cached instance, otherwise create it through the registered factory and cache it
            var result = runCatching {
                // Lookup and caching use the container returned by DiLogger.getContainer, not the
                // DiLogger itself.
                val container = DiLogger.getContainer(c)
                (DependencyRegistry.getRegisteredKeys(container).firstOrNull { it is JobGate }
                    ?: DependencyRegistry.getFactories(container)[JobGate::class]?.invoke()
                        ?.also { DependencyRegistry.getRegisteredKeys(container).add(it) }
                    ?: throw NoDefinitionException(
                        DependencyRegistry.missingServiceMessage(JobGate::class.simpleName)
                    )) as? JobGate
                    ?: throw NoDefinitionException(
                        DependencyRegistry.missingServiceMessage(JobGate::class.simpleName)
                    )
            }
            // Any exception from the first attempt triggers the retry, and the first exception is
            // discarded.
            if (result.isFailure) {
                // Retry against the combined container
                result = runCatching {
                    val container = FlowCombiner.combine(c,c)
                    (DependencyRegistry.getRegisteredKeys(container).firstOrNull{ k -> k is JobGate }
                        ?: DependencyRegistry.getFactories(container)[JobGate::class]?.invoke()
                            ?.also { DependencyRegistry.getRegisteredKeys(container).add(it) }
                        ?: throw NoDefinitionException(
                            simpleNameOf(JobGate::class.java)
                        )) as? JobGate
                        ?: throw NoDefinitionException(
                            simpleNameOf(JobGate::class.java)
                        )
                }
            }
            // Returns the JobGate, or throws the retry's failure so that no StateViewModel2 is
            // built.
            result.getOrThrow()
        })
    }

}

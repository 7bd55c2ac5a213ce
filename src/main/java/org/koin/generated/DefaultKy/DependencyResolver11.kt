package org.koin.generated.DefaultKy

import logging.DebugLog

import org.koin.generated.DefaultKy.DiLogger

/**
 * Resolves SpinnerPair from the ContainerFactory container. A stored instance is preferred over
 * calling the registered factory.
 */
object DependencyResolver11 : () -> SpinnerPair {
    override fun invoke(): SpinnerPair {
        val container = ContainerFactory.getContainer()
        val klass = SpinnerPair::class
        DebugLog.v("Запрошена зависимость с добавлением в контейнер - ", klass, "DI CONTAINER", null, 12)
        // runCatching also traps exceptions thrown by the factory itself, so any failure here
        // sends control to the fallback, not only a missing definition.
        val existing = runCatching {
            val containerWrapper = DiScope.getContainer(container)
            var instance = BaseServiceRegistry.getInstances(containerWrapper).firstOrNull { it is SpinnerPair }
            if (instance == null) {
                instance = BaseServiceRegistry.getFactories(containerWrapper)[SpinnerPair::class]?.invoke()
                    ?: throw NoDefinitionException(
                        BaseServiceRegistry.getServiceNotFoundErrorMessage(SpinnerPair::class.simpleName)
                    )
                // Stores the new instance where the firstOrNull lookup above searches.
                BaseServiceRegistry.getInstances(containerWrapper).add(instance)
            }
            instance as? SpinnerPair ?: throw NoDefinitionException(
                BaseServiceRegistry.getServiceNotFoundErrorMessage(SpinnerPair::class.simpleName)
            )
        }
        // Fallback lookup when the first resolution failed
        if (existing.isFailure) {
            // Failures on this path are not caught and reach the caller.
            val containerWrapper =
                FlowCombiner.combine(container, container)
            var instance = BaseServiceRegistry.getInstances(containerWrapper).firstOrNull { it is SpinnerPair }
            if (instance == null) {
                instance = BaseServiceRegistry.getFactories(containerWrapper)[SpinnerPair::class]?.invoke()
                    ?: throw NoDefinitionException(ClassNames.simpleNameOf(SpinnerPair::class.java))
                BaseServiceRegistry.getInstances(containerWrapper).add(instance)
            }
            return instance as? SpinnerPair
                ?: throw NoDefinitionException(ClassNames.simpleNameOf(SpinnerPair::class.java))
        }
        // existing is a success here, so getOrThrow only unwraps.
        return existing.getOrThrow() as SpinnerPair
    }
}

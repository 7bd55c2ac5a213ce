/*
 * Resolves a DependencyB2 for a newly created scope and logs the request first. It first tries the
 * scope's own container. An existing instance of the type is reused; otherwise the factory
 * registered for the class builds one, and the new object is added to the container's instance
 * list so later lookups find it. If that attempt throws for any reason, runCatching catches it and
 * the same search runs on the container from FlowCombiner.combine, where a missing result throws
 * DependencyNotFoundException.
 */
package org.koin.generated.DefaultKy

import logging.AppLogger

object UserRepositoryLookup : () -> DependencyB2 {

    override fun invoke(): DependencyB2 {
        val scope = ContainerFactory.create()
        AppLogger.v(
            "Запрошена зависимость с добавлением в контейнер - ",
            DependencyB2::class, "DI CONTAINER", null, 12
        )
        val definition = runCatching {
            val container = DiLogger.getContainer(scope)
            val instance = DiContainer.instancesOf(container).firstOrNull { it is DependencyB2 }
                ?: (DiContainer.factoriesOf(container)[DependencyB2::class]?.invoke()
                    ?: throw DependencyNotFoundException(DiContainer.notFoundMessage(DependencyB2::class.simpleName)))
                    .also { DiContainer.instancesOf(container).add(it) }
            // The cast catches a factory that returns an object which is not a DependencyB2 and
            // turns that case into a not-found error.
            instance as? DependencyB2
                ?: throw DependencyNotFoundException(DiContainer.notFoundMessage(DependencyB2::class.simpleName))
        }
        if (definition.isFailure) {
            // The scope's own container could not provide it, so resolve from the combined one
            val container = FlowCombiner.combine(scope, scope)
            val instance = DiContainer.instancesOf(container).firstOrNull { it is DependencyB2 }
                ?: (DiContainer.factoriesOf(container)[DependencyB2::class]?.invoke()
                    ?: throw DependencyNotFoundException(DependencyErrors.notFoundMessage(DependencyB2::class.java)))
                    .also { DiContainer.instancesOf(container).add(it) }
            return instance as? DependencyB2
                ?: throw DependencyNotFoundException(DependencyErrors.notFoundMessage(DependencyB2::class.java))
        }
        return definition.getOrThrow()
    }
}

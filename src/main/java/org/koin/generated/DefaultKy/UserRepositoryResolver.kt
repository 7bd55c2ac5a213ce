/*
 * Resolves a DependencyB2 from the scope given to the constructor and returns it wrapped in a
 * WrapperHolder2. It logs the request and then searches the scope's container for an existing
 * instance. If none is there, it uses the registered factory and caches the new object in the
 * instance list. If that attempt throws for any reason, the same lookup runs on the container from
 * FlowCombiner.combine, and a missing or wrongly typed result there throws
 * DependencyNotFoundException.
 */
package org.koin.generated.DefaultKy

import logging.AppLogger

class UserRepositoryResolver(val scope: DiLogger) : () -> WrapperHolder2 {

    override fun invoke(): WrapperHolder2 {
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
            instance as? DependencyB2
                ?: throw DependencyNotFoundException(DiContainer.notFoundMessage(DependencyB2::class.simpleName))
        }
        return if (definition.isFailure) {
            // The scope's own container could not provide it, so resolve from the combined one
            val container = FlowCombiner.combine(scope, scope)
            val instance = DiContainer.instancesOf(container).firstOrNull { it is DependencyB2 }
                ?: (DiContainer.factoriesOf(container)[DependencyB2::class]?.invoke()
                    ?: throw DependencyNotFoundException(DependencyErrors.notFoundMessage(DependencyB2::class.java)))
                    .also { DiContainer.instancesOf(container).add(it) }
            instance as? DependencyB2
                ?: throw DependencyNotFoundException(DependencyErrors.notFoundMessage(DependencyB2::class.java))
        } else {
            // getOrThrow cannot throw here, because the failure case was handled in the branch
            // above.
            definition.getOrThrow()
        }.let { WrapperHolder2(it) }
    }

}

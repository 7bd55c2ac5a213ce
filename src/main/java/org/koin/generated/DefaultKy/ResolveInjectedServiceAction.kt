/*
 * Resolves an InjectedService from a container made by ContainerFactory.create and returns it
 * typed as Any. The lookup reuses an instance already in the scope. Otherwise it invokes the
 * registered factory and adds the result to the scope's instances. Any exception in that path,
 * including a missing factory, moves the lookup to a combined scope of the same container. If that
 * scope also finds nothing, a DependencyNotFoundException reaches the caller.
 */
package org.koin.generated.DefaultKy

import app.debug.DebugLog

class ResolveInjectedServiceAction : () -> Any {
    override fun invoke(): Any {
        val instance = DiLogger.instance
        val container = ContainerFactory.create()
        DebugLog.verbose("Запрошена зависимость с добавлением в контейнер - ", InjectedService::class, "DI CONTAINER")
        return runCatching {
            val scope = container.scope
            var found = scope.instances.firstOrNull { it is InjectedService }
            if (found == null) {
                found = scope.factories[InjectedService::class]?.invoke()
                    ?: throw DependencyNotFoundException(
                        DependencyScope.notFoundMessage(InjectedService::class.qualifiedName)
                    )
                scope.instances.add(found)
            }
            // A factory result of another type is added to instances before this cast fails, which
            // then sends the lookup to the combined scope.
            found as? InjectedService
                ?: throw DependencyNotFoundException(
                    DependencyScope.notFoundMessage(InjectedService::class.qualifiedName)
                )
        }.getOrElse {
            // The container's own scope failed, so resolve from a combined scope instead
            val recovery = FlowCombiner.combine(container, container)
            var found = recovery.instances.firstOrNull { it is InjectedService }
            if (found == null) {
                found = recovery.factories[InjectedService::class]?.invoke()
                    ?: throw DependencyNotFoundException(DependencyErrors.missingMessage(InjectedService::class.java))
                recovery.instances.add(found)
            }
            found as? InjectedService
                ?: throw DependencyNotFoundException(DependencyErrors.missingMessage(InjectedService::class.java))
        }
    }
}

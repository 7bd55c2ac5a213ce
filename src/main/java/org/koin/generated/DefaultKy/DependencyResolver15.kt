/*
 * Resolves AppDialogDependency on demand. After logging, it looks in a new scope's container,
 * reusing a stored instance or storing one built by the registered factory. If that throws, the
 * same lookup runs on the FlowCombiner.combine container, and its errors reach the caller.
 */
package org.koin.generated.DefaultKy

import logging.DebugLog

object DependencyResolver15 : Function0<Any?> {
    override fun invoke(): Any? {
        val scope: DiLogger = ContainerFactory.create()
        DebugLog.v(
            "Запрошена зависимость с добавлением в контейнер - ",
            AppDialogDependency::class,
            "DI CONTAINER",
            null,
            12,
        )
        // Look in the scope's container first: a cached instance, else its registered factory
        val result = runCatching {
            val container: ServiceRegistry = DiAccess.containerOf(scope)
            // The first element that is an AppDialogDependency counts as cached.
            var instance: Any? = container.registeredKeys.firstOrNull { it is AppDialogDependency }
            if (instance == null) {
                // A missing factory, or one that returns null, ends in
                // DependencyNotFoundException.
                val factory = container.factories[AppDialogDependency::class] as Function0<*>?
                instance = factory?.invoke()
                    ?: throw DependencyNotFoundException(DiContainer.notFoundMessage(AppDialogDependency::class.simpleName))
                // Storing the instance lets later lookups in this container skip the factory.
                container.registeredKeys.add(instance)
            }
            instance as? AppDialogDependency
                ?: throw DependencyNotFoundException(DiContainer.notFoundMessage(AppDialogDependency::class.simpleName))
        }
        // Any Throwable from the first attempt triggers the second attempt, including the
        // not-found exceptions.
        if (result.exceptionOrNull() != null) {
            // Resolution failed, retry in the fallback container
            val container: ServiceRegistry = FlowCombiner.combine(scope, scope)
            var instance: Any? = container.registeredKeys.firstOrNull { it is AppDialogDependency }
            if (instance == null) {
                val factory = container.factories[AppDialogDependency::class] as Function0<*>?
                instance = factory?.invoke()
                    ?: throw DependencyNotFoundException(DiAccess.notFoundMessage(AppDialogDependency::class.java))
                container.registeredKeys.add(instance)
            }
            return instance as? AppDialogDependency
                ?: throw DependencyNotFoundException(DiAccess.notFoundMessage(AppDialogDependency::class.java))
        }
        // Reached only on success, so this cannot throw.
        return result.getOrThrow()
    }
}

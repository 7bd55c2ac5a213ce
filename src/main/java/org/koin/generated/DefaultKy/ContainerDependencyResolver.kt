/*
 * Resolves an AppDialogDependency from the DI container, reusing a stored instance or creating and
 * storing one from a registered factory. It searches the scope from DiLogger.scopeOf first, and
 * any throwable there is held in a Result. On failure, the same search runs on the scope from
 * FlowCombiner.combine, and its errors propagate. Both searches use the same order: scan the
 * stored instances for the first match, else call the factory keyed by the class, add its product
 * to the instances, then cast.
 */
package org.koin.generated.DefaultKy

import logging.DebugLog

object ContainerDependencyResolver : () -> Any? {
    override fun invoke(): Any? {
        // The value read here is discarded.
        DiLogger.instance
        val instance = ContainerFactory.getContainer()
        val kClass = AppDialogDependency::class
        DebugLog.v("Запрошена зависимость с добавлением в контейнер - ", kClass, "DI CONTAINER", null, 12)

        val firstLookup: Result<AppDialogDependency> = try {
            val il = DiLogger.scopeOf(instance)
            var found: Any? = null
            val iterator = DependencyScope.instancesOf(il).iterator()
            while (iterator.hasNext()) {
                val candidate = iterator.next()
                if (candidate is AppDialogDependency) {
                    found = candidate
                    break
                }
            }
            if (found == null) {
                val provider = DependencyScope.factoriesOf(il)[AppDialogDependency::class] as (() -> Any?)?
                found = provider?.invoke()
                    ?: throw DependencyNotFoundException(DependencyScope.notFoundMessage(AppDialogDependency::class.simpleName))
                // Storing the new object lets later calls find it in the scan instead of calling
                // the factory again.
                DependencyScope.instancesOf(il).add(found)
            }
            val result = found as? AppDialogDependency
                ?: throw DependencyNotFoundException(DependencyScope.notFoundMessage(AppDialogDependency::class.simpleName))
            Result.success(result)
        } catch (e: Throwable) {
            Result.failure(e)
        }

        // Falls back to a second lookup when the first one fails
        if (firstLookup.exceptionOrNull() != null) {
            // Passing the container twice gives the scope for the second search, whose not-found
            // messages come from DependencyErrors and whose exceptions are not caught.
            val il2 = FlowCombiner.combine(instance, instance)
            var fallbackFound: Any? = null
            val iterator = DependencyScope.instancesOf(il2).iterator()
            while (iterator.hasNext()) {
                val candidate = iterator.next()
                if (candidate is AppDialogDependency) {
                    fallbackFound = candidate
                    break
                }
            }

            if (fallbackFound == null) {
                val factoryFn = DependencyScope.factoriesOf(il2)[AppDialogDependency::class] as (() -> Any?)?
                fallbackFound = factoryFn?.invoke()
                    ?: throw DependencyNotFoundException(DependencyErrors.messageFor(AppDialogDependency::class.java))
                DependencyScope.instancesOf(il2).add(fallbackFound)
            }

            return fallbackFound as? AppDialogDependency
                ?: throw DependencyNotFoundException(DependencyErrors.messageFor(AppDialogDependency::class.java))
        }

        // Reached only when the first lookup succeeded, so getOrThrow returns its value.
        return firstLookup.getOrThrow()
    }
}

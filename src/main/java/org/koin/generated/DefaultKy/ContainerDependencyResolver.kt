package org.koin.generated.DefaultKy

import logging.DebugLog

object ContainerDependencyResolver : () -> Any? {
    override fun invoke(): Any? {
        DiLogger.instance
        val instance = ContainerFactory.getContainer()
        val kClass = AppDialogDependency::class
        DebugLog.v("Запрошена зависимость с добавлением в контейнер - ", kClass, "DI CONTAINER", null, 12)

        // First lookup reuses a cached AppDialogDependency or builds one from the factory and
        // caches it. Any throw becomes a Result failure.
        val o1: Result<AppDialogDependency> = try {
            val il = DiLogger.scopeOf(instance)
            var o: Any? = null
            val iterator = DependencyScope.instancesOf(il).iterator()
            while (iterator.hasNext()) {
                val candidate = iterator.next()
                if (candidate is AppDialogDependency) {
                    o = candidate
                    break
                }
            }
            if (o == null) {
                // A missing factory, or one that returns null, throws into the catch below.
                val provider = DependencyScope.factoriesOf(il)[AppDialogDependency::class] as (() -> Any?)?
                o = provider?.invoke()
                    ?: throw DependencyNotFoundException(DependencyScope.notFoundMessage(AppDialogDependency::class.simpleName))
                DependencyScope.instancesOf(il).add(o)
            }
            val result = o as? AppDialogDependency
                ?: throw DependencyNotFoundException(DependencyScope.notFoundMessage(AppDialogDependency::class.simpleName))
            Result.success(result)
        } catch (e: Throwable) {
            Result.failure(e)
        }

        // Falls back to a second lookup when the first one fails
        if (o1.exceptionOrNull() != null) {
            // The second lookup is not wrapped, so its failures reach the caller.
            val il2 = FlowCombiner.combine(instance, instance)
            var caught: Any? = null
            val iterator = DependencyScope.instancesOf(il2).iterator()
            while (iterator.hasNext()) {
                val candidate = iterator.next()
                if (candidate is AppDialogDependency) {
                    caught = candidate
                    break
                }
            }

            if (caught == null) {
                val factoryFn = DependencyScope.factoriesOf(il2)[AppDialogDependency::class] as (() -> Any?)?
                caught = factoryFn?.invoke()
                    ?: throw DependencyNotFoundException(DependencyErrors.messageFor(AppDialogDependency::class.java))
                DependencyScope.instancesOf(il2).add(caught)
            }

            return caught as? AppDialogDependency
                ?: throw DependencyNotFoundException(DependencyErrors.messageFor(AppDialogDependency::class.java))
        }

        // Reached only after the first lookup succeeded, so this does not throw.
        return o1.getOrThrow()
    }
}

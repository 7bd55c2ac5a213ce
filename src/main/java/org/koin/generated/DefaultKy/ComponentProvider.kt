/*
 * Builds an EventDispatcher on demand by resolving an AppDialogDependency from a DI registry. The
 * first attempt uses the registry from the stored container: an instance already in registeredKeys
 * is reused; otherwise the factory registered for that class runs and its result is cached. If
 * that attempt throws for any reason, the same lookup is repeated on the registry returned by
 * FlowCombiner.combine. Only a failure there escapes, as NoDefinitionException.
 */
package org.koin.generated.DefaultKy

import logging.DebugLog

class ComponentProvider(
    val container: DiLogger
) : () -> EventDispatcher {
    override fun invoke(): EventDispatcher {
        var res: Any?
        DebugLog.v(
            "Запрошена зависимость с добавлением в контейнер - ",
            AppDialogDependency::class,
            "DI CONTAINER",
            null,
            12
        )
        val res2 = runCatching {
            val registry = DiLogger.getContainer(container)
            val found = registry.registeredKeys.find { it -> it is AppDialogDependency }
                ?: DiAccess.getFactories(registry)
                    .get(AppDialogDependency::class)
                    ?.invoke()
                    ?.also {
                        // Caching the new instance lets later calls reuse it instead of running
                        // the factory again.
                        registry.registeredKeys.add(it)
                    }
                ?: throw NoDefinitionException(
                    DiAccess.missingServiceMessage(AppDialogDependency::class.qualifiedName)
                )
            found as? AppDialogDependency
                ?: throw NoDefinitionException(
                    DiAccess.missingServiceMessage(AppDialogDependency::class.qualifiedName)
                )
        }

        if (res2.exceptionOrNull() != null) {
            val registry = FlowCombiner.combine(container, container)
            res = registry.registeredKeys.find { it -> it is AppDialogDependency }
                ?: DiAccess.getFactories(registry)
                    .get(AppDialogDependency::class)
                    ?.invoke()
                    ?.also {
                        registry.registeredKeys.add(it)
                    }

            // This path's exception message uses the simple class name, not the qualified-name
            // message of the first attempt.
            if (res == null) throw NoDefinitionException(ClassNames.simpleNameOf(AppDialogDependency::class.java))
            res = res as? AppDialogDependency
                ?: throw NoDefinitionException(ClassNames.simpleNameOf(AppDialogDependency::class.java))
        } else res = res2.getOrThrow()

        return EventDispatcher(res as AppDialogDependency)
    }
}

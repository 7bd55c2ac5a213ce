/*
 * Builds a StateBundle from three dependencies taken from a DI container: ConfigDependency,
 * StateSource and AppDialogDependency, in that order. Each one is logged and then looked up in the
 * container's primary scope. If anything in that attempt throws, the same lookup runs again in the
 * scope that ScopeLocator returns. Within a scope, an existing instance of the type is reused;
 * otherwise the factory registered for the class is called and its result is stored, so later
 * calls find it.
 */
package org.koin.generated.DefaultKy

import logging.DebugLog

class DependencyResolver(
    val container: DiLogger
) : () -> StateBundle {
    override operator fun invoke(): StateBundle {
        // Logging comes before the lookup, so the entry appears even when resolution then fails.
        DebugLog.v("Запрошена зависимость с добавлением в контейнер - ",
            ConfigDependency::class,
            "DI CONTAINER", null, 12)
        // Try the container's own scope first, then fall back to the shared scope
        val c: ConfigDependency = runCatching {
            // runCatching traps every Throwable here, including the NoDefinitionException thrown
            // below and errors from the factory, so any failure in the primary scope sends the
            // lookup to the getOrElse branch.
            val scope = DiLogger.primaryScope(container)
            // The first instance of the type on the list wins; any later duplicates are ignored.
            var instance: Any? = DiScope.instances(scope).firstOrNull { it is ConfigDependency }
            if (instance == null) {
                // The factory map is keyed by KClass; a missing key and a factory that returns
                // null both end in NoDefinitionException.
                val factory = DiScope.factories(scope)[ConfigDependency::class] as (() -> Any?)?
                instance = factory?.invoke()
                    ?: throw NoDefinitionException(DiScope.missingMessage((ConfigDependency::class as jk.d_2).l()))
                // The new instance is stored before the type check below, so a factory result of
                // another type still stays in the scope.
                DiScope.instances(scope).add(instance)
            }
            // An instance found by the is-filter always passes this cast; only a factory result
            // can fail it.
            instance as? ConfigDependency
                ?: throw NoDefinitionException(DiScope.missingMessage((ConfigDependency::class as jk.d_2).l()))
        }.getOrElse {
            // The fallback runs outside runCatching, so a failure here escapes invoke; its
            // messages are built by DiAccess from the Java class.
            val scope = ScopeLocator.locate(container, container)
            var instance: Any? = DiScope.instances(scope).firstOrNull { it is ConfigDependency }
            if (instance == null) {
                val factory = DiScope.factories(scope)[ConfigDependency::class] as (() -> Any?)?
                instance = factory?.invoke()
                    ?: throw NoDefinitionException(DiAccess.missingMessage(ConfigDependency::class.java))
                DiScope.instances(scope).add(instance)
            }
            instance as? ConfigDependency
                ?: throw NoDefinitionException(DiAccess.missingMessage(ConfigDependency::class.java))
        }

        DebugLog.v("Запрошена зависимость с добавлением в контейнер - ",
            StateSource::class,
            "DI CONTAINER", null, 12)
        // StateSource is resolved only after ConfigDependency succeeded, so its factory never runs
        // if the first lookup failed in both scopes.
        val c2: StateSource = runCatching {
            val scope = DiLogger.primaryScope(container)
            var instance: Any? = DiScope.instances(scope).firstOrNull { it is StateSource }
            if (instance == null) {
                val factory = DiScope.factories(scope)[StateSource::class] as (() -> Any?)?
                instance = factory?.invoke()
                    ?: throw NoDefinitionException(DiScope.missingMessage((StateSource::class as jk.d_2).l()))
                DiScope.instances(scope).add(instance)
            }
            instance as? StateSource
                ?: throw NoDefinitionException(DiScope.missingMessage((StateSource::class as jk.d_2).l()))
        }.getOrElse {
            val scope = ScopeLocator.locate(container, container)
            var instance: Any? = DiScope.instances(scope).firstOrNull { it is StateSource }
            if (instance == null) {
                val factory = DiScope.factories(scope)[StateSource::class] as (() -> Any?)?
                instance = factory?.invoke()
                    ?: throw NoDefinitionException(DiAccess.missingMessage(StateSource::class.java))
                DiScope.instances(scope).add(instance)
            }
            instance as? StateSource
                ?: throw NoDefinitionException(DiAccess.missingMessage(StateSource::class.java))
        }

        DebugLog.v("Запрошена зависимость с добавлением в контейнер - ",
            AppDialogDependency::class,
            "DI CONTAINER", null, 12)
        // AppDialogDependency follows the same two-scope steps and is resolved last.
        val c3: AppDialogDependency = runCatching {
            val scope = DiLogger.primaryScope(container)
            var instance: Any? = DiScope.instances(scope).firstOrNull { it is AppDialogDependency }
            if (instance == null) {
                val factory = DiScope.factories(scope)[AppDialogDependency::class] as (() -> Any?)?
                instance = factory?.invoke()
                    ?: throw NoDefinitionException(DiScope.missingMessage((AppDialogDependency::class as jk.d_2).l()))
                DiScope.instances(scope).add(instance)
            }
            instance as? AppDialogDependency
                ?: throw NoDefinitionException(DiScope.missingMessage((AppDialogDependency::class as jk.d_2).l()))
        }.getOrElse {
            val scope = ScopeLocator.locate(container, container)
            var instance: Any? = DiScope.instances(scope).firstOrNull { it is AppDialogDependency }
            if (instance == null) {
                val factory = DiScope.factories(scope)[AppDialogDependency::class] as (() -> Any?)?
                instance = factory?.invoke()
                    ?: throw NoDefinitionException(DiAccess.missingMessage(AppDialogDependency::class.java))
                DiScope.instances(scope).add(instance)
            }
            instance as? AppDialogDependency
                ?: throw NoDefinitionException(DiAccess.missingMessage(AppDialogDependency::class.java))
        }

        // The arguments go in resolution order: config, state source, then dialog dependency.
        return StateBundle(
            c,
            c2,
            c3
        )
    }

}

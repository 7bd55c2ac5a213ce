/*
 * Resolves five dependencies one after another, DependencyB, DependencyC, AppDialogDependency,
 * DependencyB2 and EventCallbacks, and passes them in that order to the SdkDependencies
 * constructor. Each step logs the request and tries the container from
 * DiLogger.getContainer(scope). On any failure it repeats the same search in the container from
 * FlowCombiner.combine(scope, scope). A search first scans the container's registered list for an
 * instance of the type. Failing that, it calls the factory mapped to the class and appends the
 * result to that list, so later steps and later calls reuse it. Instances registered by earlier
 * steps stay registered if a later step throws.
 */
package org.koin.generated.DefaultKy

import logging.DebugLog

/**
 * Invoked as a no-argument function; every call repeats all five lookups, and this object caches
 * nothing itself.
 */
class MultiDependencyLookup(@JvmField val scope: DiLogger) : () -> SdkDependencies {
    override fun invoke(): SdkDependencies {
        DebugLog.v("Запрошена зависимость с добавлением в контейнер - ", DependencyB::class, "DI CONTAINER")
        // runCatching captures any throwable from this block, including one thrown by the factory
        // itself. A missing instance, a missing factory, a null factory result or a factory value
        // of the wrong type all lead to the fallback.
        val resultB = runCatching {
            val container = DiLogger.getContainer(scope)
            // An existing instance wins: firstOrNull takes the first registered element that is a
            // DependencyB, and only when none exists is the factory keyed by DependencyB::class
            // called; the also appends only that newly made value, never an existing one.
            val found = ServiceRegistry.getRegisteredKeys(container).firstOrNull { it is DependencyB }
                ?: ((ServiceRegistry.getFactories(container)[DependencyB::class] as (() -> Any?)?)?.invoke()
                    ?: throw NoDefinitionException(ServiceRegistry.missingServiceMessage(DependencyB::class.simpleName)))
                    .also { ServiceRegistry.getRegisteredKeys(container).add(it) }
            // The safe cast can only reject a factory-made value, because an element taken from
            // the registered list already passed the is check; that value has been appended before
            // this check.
            found as? DependencyB
                ?: throw NoDefinitionException(ServiceRegistry.missingServiceMessage(DependencyB::class.simpleName))
        }
        // Each lookup falls back to the combined container when the direct lookup fails
        val dependencyB = if (resultB.exceptionOrNull() != null) {
            // Reached only when the first attempt failed. That exception is dropped, and nothing
            // here is caught, so a caller sees the fallback's NoDefinitionException, whose message
            // comes from ClassNames.simpleNameOf rather than missingServiceMessage. For example,
            // with no DependencyB and no factory in the first container but a factory in the
            // combined one, the first attempt throws, and this branch builds the instance, appends
            // it to the combined container's list and returns it.
            val container = FlowCombiner.combine(scope, scope)
            val found = ServiceRegistry.getRegisteredKeys(container).firstOrNull { it is DependencyB }
                ?: ((ServiceRegistry.getFactories(container)[DependencyB::class] as (() -> Any?)?)?.invoke()
                    ?: throw NoDefinitionException(ClassNames.simpleNameOf(DependencyB::class.java)))
                    .also { ServiceRegistry.getRegisteredKeys(container).add(it) }
            found as? DependencyB
                ?: throw NoDefinitionException(ClassNames.simpleNameOf(DependencyB::class.java))
        } else resultB.getOrThrow()
        // DependencyC and each later type use the same two-stage search; a throw from any earlier
        // fallback ends the method before these are looked up.
        DebugLog.v("Запрошена зависимость с добавлением в контейнер - ", DependencyC::class, "DI CONTAINER")
        val resultC = runCatching {
            val container = DiLogger.getContainer(scope)
            val found = ServiceRegistry.getRegisteredKeys(container).firstOrNull { it is DependencyC }
                ?: ((ServiceRegistry.getFactories(container)[DependencyC::class] as (() -> Any?)?)?.invoke()
                    ?: throw NoDefinitionException(ServiceRegistry.missingServiceMessage(DependencyC::class.simpleName)))
                    .also { ServiceRegistry.getRegisteredKeys(container).add(it) }
            found as? DependencyC
                ?: throw NoDefinitionException(ServiceRegistry.missingServiceMessage(DependencyC::class.simpleName))
        }
        // A successful first attempt skips the combined container entirely; getOrThrow then just
        // returns the stored value.
        val dependencyC = if (resultC.exceptionOrNull() != null) {
            val container = FlowCombiner.combine(scope, scope)
            val found = ServiceRegistry.getRegisteredKeys(container).firstOrNull { it is DependencyC }
                ?: ((ServiceRegistry.getFactories(container)[DependencyC::class] as (() -> Any?)?)?.invoke()
                    ?: throw NoDefinitionException(ClassNames.simpleNameOf(DependencyC::class.java)))
                    .also { ServiceRegistry.getRegisteredKeys(container).add(it) }
            found as? DependencyC
                ?: throw NoDefinitionException(ClassNames.simpleNameOf(DependencyC::class.java))
        } else resultC.getOrThrow()
        DebugLog.v("Запрошена зависимость с добавлением в контейнер - ", AppDialogDependency::class, "DI CONTAINER")
        val resultDialog = runCatching {
            val container = DiLogger.getContainer(scope)
            val found = ServiceRegistry.getRegisteredKeys(container).firstOrNull { it is AppDialogDependency }
                ?: ((ServiceRegistry.getFactories(container)[AppDialogDependency::class] as (() -> Any?)?)?.invoke()
                    ?: throw NoDefinitionException(ServiceRegistry.missingServiceMessage(AppDialogDependency::class.simpleName)))
                    .also { ServiceRegistry.getRegisteredKeys(container).add(it) }
            found as? AppDialogDependency
                ?: throw NoDefinitionException(ServiceRegistry.missingServiceMessage(AppDialogDependency::class.simpleName))
        }
        val appDialogDependency = if (resultDialog.exceptionOrNull() != null) {
            val container = FlowCombiner.combine(scope, scope)
            val found = ServiceRegistry.getRegisteredKeys(container).firstOrNull { it is AppDialogDependency }
                ?: ((ServiceRegistry.getFactories(container)[AppDialogDependency::class] as (() -> Any?)?)?.invoke()
                    ?: throw NoDefinitionException(ClassNames.simpleNameOf(AppDialogDependency::class.java)))
                    .also { ServiceRegistry.getRegisteredKeys(container).add(it) }
            found as? AppDialogDependency
                ?: throw NoDefinitionException(ClassNames.simpleNameOf(AppDialogDependency::class.java))
        } else resultDialog.getOrThrow()
        DebugLog.v("Запрошена зависимость с добавлением в контейнер - ", DependencyB2::class, "DI CONTAINER")
        val resultB2 = runCatching {
            val container = DiLogger.getContainer(scope)
            val found = ServiceRegistry.getRegisteredKeys(container).firstOrNull { it is DependencyB2 }
                ?: ((ServiceRegistry.getFactories(container)[DependencyB2::class] as (() -> Any?)?)?.invoke()
                    ?: throw NoDefinitionException(ServiceRegistry.missingServiceMessage(DependencyB2::class.simpleName)))
                    .also { ServiceRegistry.getRegisteredKeys(container).add(it) }
            found as? DependencyB2
                ?: throw NoDefinitionException(ServiceRegistry.missingServiceMessage(DependencyB2::class.simpleName))
        }
        val dependencyB2 = if (resultB2.exceptionOrNull() != null) {
            val container = FlowCombiner.combine(scope, scope)
            val found = ServiceRegistry.getRegisteredKeys(container).firstOrNull { it is DependencyB2 }
                ?: ((ServiceRegistry.getFactories(container)[DependencyB2::class] as (() -> Any?)?)?.invoke()
                    ?: throw NoDefinitionException(ClassNames.simpleNameOf(DependencyB2::class.java)))
                    .also { ServiceRegistry.getRegisteredKeys(container).add(it) }
            found as? DependencyB2
                ?: throw NoDefinitionException(ClassNames.simpleNameOf(DependencyB2::class.java))
        } else resultB2.getOrThrow()
        DebugLog.v("Запрошена зависимость с добавлением в контейнер - ", EventCallbacks::class, "DI CONTAINER")
        val resultCallbacks = runCatching {
            val container = DiLogger.getContainer(scope)
            val found = ServiceRegistry.getRegisteredKeys(container).firstOrNull { it is EventCallbacks }
                ?: ((ServiceRegistry.getFactories(container)[EventCallbacks::class] as (() -> Any?)?)?.invoke()
                    ?: throw NoDefinitionException(ServiceRegistry.missingServiceMessage(EventCallbacks::class.simpleName)))
                    .also { ServiceRegistry.getRegisteredKeys(container).add(it) }
            found as? EventCallbacks
                ?: throw NoDefinitionException(ServiceRegistry.missingServiceMessage(EventCallbacks::class.simpleName))
        }
        val eventCallbacks = if (resultCallbacks.exceptionOrNull() != null) {
            val container = FlowCombiner.combine(scope, scope)
            val found = ServiceRegistry.getRegisteredKeys(container).firstOrNull { it is EventCallbacks }
                ?: ((ServiceRegistry.getFactories(container)[EventCallbacks::class] as (() -> Any?)?)?.invoke()
                    ?: throw NoDefinitionException(ClassNames.simpleNameOf(EventCallbacks::class.java)))
                    .also { ServiceRegistry.getRegisteredKeys(container).add(it) }
            found as? EventCallbacks
                ?: throw NoDefinitionException(ClassNames.simpleNameOf(EventCallbacks::class.java))
        } else resultCallbacks.getOrThrow()
        // Reached only when all five lookups succeed; arguments are passed positionally in the
        // order the lookups ran.
        return SdkDependencies(dependencyB, dependencyC, appDialogDependency, dependencyB2, eventCallbacks)
    }
}

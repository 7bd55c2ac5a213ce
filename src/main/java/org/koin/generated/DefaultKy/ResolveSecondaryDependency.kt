/*
 * Creates an OAuthCallbackValidator from a SenderProvider found in the container. Resolution first
 * searches the container's own scope for an existing instance, then falls back to that scope's
 * factory, and appends any newly created instance so later requests reuse it. If that attempt
 * throws for any reason, the same steps repeat in the scope from FlowCombiner.combine, where a
 * miss is thrown to the caller.
 */
package org.koin.generated.DefaultKy

import logging.DebugLog

class ResolveSecondaryDependency(@JvmField val container: DiLogger) : () -> OAuthCallbackValidator {
    override fun invoke(): OAuthCallbackValidator {
        DebugLog.v(
            "Запрошена зависимость с добавлением в контейнер - ",
            SenderProvider::class,
            "DI CONTAINER",
            null,
            12
        )
        val result = runCatching {
            val scope = DiLogger.scopeOf(container)
            // The `is` check matches the first instance of SenderProvider or of any subtype, in
            // list order.
            var instance = DependencyScope.instancesOf(scope).firstOrNull { it is SenderProvider }
            if (instance == null) {
                val factory = DependencyScope.factoriesOf(scope)[SenderProvider::class] as (() -> Any?)?
                instance = factory?.invoke()
                    ?: throw DependencyNotFoundException(DependencyScope.notFoundMessage(SenderProvider::class.simpleName))
                // This append must happen before the cast below; otherwise the next request would
                // call the factory again.
                DependencyScope.instancesOf(scope).add(instance)
            }
            instance as? SenderProvider
                ?: throw DependencyNotFoundException(DependencyScope.notFoundMessage(SenderProvider::class.simpleName))
        }
        // When the container's own scope cannot provide the dependency, a second scope is asked
        val senderProvider = if (result.exceptionOrNull() != null) {
            // The error message in this branch is built by DiAccess.forClass, not by
            // DependencyScope.notFoundMessage as in the first attempt.
            val scope = FlowCombiner.combine(container, container)
            var instance = DependencyScope.instancesOf(scope).firstOrNull { it is SenderProvider }
            if (instance == null) {
                val factory = DependencyScope.factoriesOf(scope)[SenderProvider::class] as (() -> Any?)?
                instance = factory?.invoke()
                    ?: throw DependencyNotFoundException(DiAccess.forClass(SenderProvider::class.java))
                DependencyScope.instancesOf(scope).add(instance)
            }
            instance as? SenderProvider
                ?: throw DependencyNotFoundException(DiAccess.forClass(SenderProvider::class.java))
        } else {
            result.getOrThrow()
        }
        return OAuthCallbackValidator(senderProvider = senderProvider)
    }
}

/*
 * Resolves a single ContextProvider3 and wraps it in a new ForwardingListener on each invocation.
 * It uses the same two-stage lookup as the multi-dependency resolver: registered instances first,
 * then the class's factory, whose result is appended to the registered list.
 */
package org.koin.generated.DefaultKy

import logging.DebugLog

class SingleDependencyLookup(@JvmField val scope: DiLogger) : () -> ForwardingListener {
    override fun invoke(): ForwardingListener {
        DebugLog.v("Запрошена зависимость с добавлением в контейнер - ", ContextProvider3::class, "DI CONTAINER")
        val result = runCatching {
            val container = DiLogger.getContainer(scope)
            // Direct-attempt messages use qualifiedName, while the fallback uses
            // ClassNames.simpleNameOf; only the fallback's exception reaches the caller, since
            // runCatching catches a direct failure.
            val found = ServiceRegistry.getRegisteredKeys(container).firstOrNull { it is ContextProvider3 }
                ?: ((ServiceRegistry.getFactories(container)[ContextProvider3::class] as (() -> Any?)?)?.invoke()
                    ?: throw NoDefinitionException(ServiceRegistry.missingServiceMessage(ContextProvider3::class.qualifiedName)))
                    .also { ServiceRegistry.getRegisteredKeys(container).add(it) }
            found as? ContextProvider3
                ?: throw NoDefinitionException(ServiceRegistry.missingServiceMessage(ContextProvider3::class.qualifiedName))
        }
        // Falls back to the combined container when the direct lookup fails
        val contextProvider = if (result.exceptionOrNull() != null) {
            // Runs only when the direct attempt threw; failures here propagate uncaught.
            val container = FlowCombiner.combine(scope, scope)
            val found = ServiceRegistry.getRegisteredKeys(container).firstOrNull { it is ContextProvider3 }
                ?: ((ServiceRegistry.getFactories(container)[ContextProvider3::class] as (() -> Any?)?)?.invoke()
                    ?: throw NoDefinitionException(ClassNames.simpleNameOf(ContextProvider3::class.java)))
                    .also { ServiceRegistry.getRegisteredKeys(container).add(it) }
            found as? ContextProvider3
                ?: throw NoDefinitionException(ClassNames.simpleNameOf(ContextProvider3::class.java))
        } else result.getOrThrow()
        return ForwardingListener(contextProvider)
    }
}

/*
 * Resolves an Android Context from a newly created container scope, logging the request first. It
 * reuses a Context already among the registry's instances; otherwise it builds one with the
 * factory registered for Context and adds it to the instances so later lookups reuse it. If that
 * attempt throws for any reason, the same lookup runs on the registry made by combining the scope
 * with itself. Failures there propagate as NoDefinitionException.
 */
package org.koin.generated.DefaultKy

import android.content.Context
import logging.DebugLog

internal object ContextResolver6 : () -> Any? {

    override fun invoke(): Any? {
        val scope = ContainerFactory.create()
        DebugLog.v(
            "Запрошена зависимость с добавлением в контейнер - ",
            Context::class,
            "DI CONTAINER",
            null,
            12
        )
        // runCatching catches both a missing factory and an instance that is not a Context, so
        // either case sends control to the fallback below.
        val result = runCatching<Context> {
            val registry = DiLogger.getContainer(scope)
            var instance: Any? = DependencyRegistry.instances(registry).firstOrNull { it is Context }
            if (instance == null) {
                val factory = DependencyRegistry.factories(registry)[Context::class]
                instance = factory?.invoke()
                    ?: throw NoDefinitionException(DependencyRegistry.missingMessage(Context::class.simpleName))
                DependencyRegistry.instances(registry).add(instance)
            }
            instance as? Context
                ?: throw NoDefinitionException(DependencyRegistry.missingMessage(Context::class.simpleName))
        }
        if (result.exceptionOrNull() != null) {
            // Fall back to the combined scope when the container has no usable Context
            val registry = FlowCombiner.combine(scope, scope)
            var instance: Any? = DependencyRegistry.instances(registry).firstOrNull { it is Context }
            if (instance == null) {
                val factory = DependencyRegistry.factories(registry)[Context::class]
                instance = factory?.invoke()
                    ?: throw NoDefinitionException(DiAccess.noDefinitionMessage(Context::class.java))
                DependencyRegistry.instances(registry).add(instance)
            }
            return instance as? Context
                ?: throw NoDefinitionException(DiAccess.noDefinitionMessage(Context::class.java))
        }
        return result.getOrThrow()
    }
}

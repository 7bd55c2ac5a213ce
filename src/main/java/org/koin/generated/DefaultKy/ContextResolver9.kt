/*
 * Supplies an Android Context from a container made by ContainerFactory. It returns a Context
 * already held in the registry's instances. Otherwise it builds one with the factory registered
 * for Context and caches it. If that lookup throws, the same lookup runs on the registry from
 * FlowCombiner.combine(container, container).
 */
package org.koin.generated.DefaultKy

import logging.DebugLog

import android.content.Context

// Resolves Context from the current container, falling back to the resolved registry on failure.
object ContextResolver9 : () -> Context {
    override fun invoke(): Context {
        val container = ContainerFactory.create()
        DebugLog.v(
            "Запрошена зависимость с добавлением в контейнер - ",
            Context::class, "DI CONTAINER", null, 12
        )

        return runCatching {
            val registry = container.registry
            // The first Context in instances wins over the factory, and the new instance is added
            // to instances so later calls reuse it.
            var instance = registry.instances.firstOrNull { it is Context }
            if (instance == null) {
                instance = registry.factories[Context::class]?.invoke()
                    ?: throw NoDefinitionException(DependencyRegistry.noDefinitionMessage(Context::class.simpleName))
                registry.instances.add(instance)
            }
            instance as? Context
                ?: throw NoDefinitionException(DependencyRegistry.noDefinitionMessage(Context::class.simpleName))
        }.getOrElse {
            // getOrElse catches any exception from the first block, NoDefinitionException
            // included. An exception thrown here goes to the caller.
            val registry = FlowCombiner.combine(container, container)
            var instance = registry.instances.firstOrNull { it is Context }
            if (instance == null) {
                instance = registry.factories[Context::class]?.invoke()
                    ?: throw NoDefinitionException(missingDefinitionMessage(Context::class.java))
                registry.instances.add(instance)
            }
            instance as? Context
                ?: throw NoDefinitionException(missingDefinitionMessage(Context::class.java))
        }
    }
}

/*
 * Supplies an Android Context from a DI registry on each call, starting from a container obtained
 * through ContainerFactory.create. The lookup reuses a Context already in registeredKeys, or runs
 * the factory registered for Context and caches its result. If anything in that first attempt
 * throws, the lookup is retried against the registry from FlowCombiner.combine.
 * NoDefinitionException is thrown only when that retry finds nothing of type Context.
 */
package org.koin.generated.DefaultKy

import logging.DebugLog

import android.content.Context

object ContextProvider4 : () -> Context {
    override fun invoke(): Context {
        val containerContext = ContainerFactory.create()
        var res: Any?
        DebugLog.v(
            "Запрошена зависимость с добавлением в контейнер - ",
            Context::class,
            "DI CONTAINER",
            null,
            12
        )
        val firstLookup = runCatching {
            val registry = DiLogger.getContainer(containerContext)
            val lastRes = registry.registeredKeys.find { it -> it is Context }
                ?: DiAccess.getFactories(registry)
                    .get(Context::class)
                    ?.invoke()
                    ?.also {
                        registry.registeredKeys.add(it)
                    }
                ?: throw NoDefinitionException(DiAccess.missingServiceMessage(Context::class.qualifiedName))
            // The cast turns a factory result of the wrong type into the same exception as a
            // missing definition.
            lastRes as? Context
                ?: throw NoDefinitionException(DiAccess.missingServiceMessage(Context::class.qualifiedName))
        }

        if (firstLookup.exceptionOrNull() != null) {
            val registry = FlowCombiner.combine(containerContext, containerContext)
            res = registry.registeredKeys.find { it -> it is Context }
                ?: DiAccess.getFactories(registry)
                    .get(Context::class)
                    ?.invoke()
                    ?.also {
                        registry.registeredKeys.add(it)
                    }

            if (res == null) throw NoDefinitionException(ClassNames.simpleNameOf(Context::class.java))
            return res as? Context ?: throw NoDefinitionException(ClassNames.simpleNameOf(Context::class.java))
        } else res = firstLookup.getOrThrow()

        return res
    }
}

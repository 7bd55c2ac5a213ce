package org.koin.generated.DefaultKy

import android.content.Context
import logging.DebugLog

internal object ContextResolver : () -> Any? {

    override fun invoke(): Any? {
        val module = OverlayManager.instance
        val function = ApplicationContextFactory.create()
        DebugLog.v(
            "Запрошена зависимость с добавлением в контейнер - ",
            Context::class,
            "DI CONTAINER",
            null,
            12
        )
        // First lookup: reuse a Context already registered in the OverlayManager container.
        // Otherwise call its Context factory and register the result, so later calls find it
        // directly.
        val result = kotlin.runCatching {
            val scope = module.getContainer(function)
            val list = InstanceRegistry.getRegisteredKeys(scope).firstOrNull { it ->
                return@firstOrNull it is Context
            }
            val value = if (list == null) {
                val lambda = InstanceRegistry.getFactories(scope)[Context::class] as Function0<*>?
                val lambda2 = lambda?.invoke()
                // A missing factory and a factory returning null both throw here, which sends
                // resolution to the fallback below.
                if (lambda2 == null) {
                    throw DependencyNotFoundException(
                        InstanceRegistry.missingDependencyMessage(Context::class.qualifiedName)
                    )
                }
                InstanceRegistry.getRegisteredKeys(scope).add(lambda2)
                lambda2
            } else {
                list
            }
            // A non-Context result also throws, so it falls back too.
            value as? Context
                ?: throw DependencyNotFoundException(
                    InstanceRegistry.missingDependencyMessage(Context::class.qualifiedName)
                )
        }.let {
            // The first lookup failed: resolve the Context from a second container instead
            if (it.exceptionOrNull() != null) {
                // The fallback repeats the same lookup and registration. It is outside
                // runCatching, so its DependencyNotFoundException reaches the caller.
                val module2 = PreviewKeyProvider.create(function, function)
                val list2 = InstanceRegistry.getRegisteredKeys(module2)
                    .firstOrNull { obj ->
                        return@firstOrNull obj is Context
                    }
                val value2 = if (list2 == null) {
                    val lambda3 = InstanceRegistry.getFactories(module2)[Context::class] as Function0<*>?
                    val lambda4 = lambda3?.invoke()
                    if (lambda4 == null) {
                        throw DependencyNotFoundException(ErrorMessages.missingDependency(Context::class.java))
                    }
                    InstanceRegistry.getRegisteredKeys(module2).add(lambda4)
                    lambda4
                } else {
                    list2
                }
                value2 as? Context
                    ?: throw DependencyNotFoundException(ErrorMessages.missingDependency(Context::class.java))
            } else {
                it.getOrThrow()
            }
        }
        return result
    }
}

package org.koin.generated.DefaultKy

import logging.DebugLog

import android.content.Context

import org.koin.generated.DefaultKy.DiLogger

/**
 * Resolves Context with the same two-step lookup as DependencyResolver11.
 */
object ContextResolver4 : () -> Context {
    override fun invoke(): Context {
        val container = ContainerFactory.getContainer()
        val klass = Context::class
        DebugLog.v("Запрошена зависимость с добавлением в контейнер - ", klass, "DI CONTAINER", null, 12)
        // Any exception here, including one from the factory, triggers the fallback. Exceptions
        // from the fallback reach the caller.
        val existing = runCatching {
            val containerWrapper = DiScope.getContainer(container)
            var instance = BaseServiceRegistry.getInstances(containerWrapper).firstOrNull { it is Context }
            if (instance == null) {
                instance = BaseServiceRegistry.getFactories(containerWrapper)[Context::class]?.invoke()
                    ?: throw NoDefinitionException(
                        BaseServiceRegistry.getServiceNotFoundErrorMessage(Context::class.simpleName)
                    )
                // Stores the created Context where the firstOrNull lookup searches, so a later
                // call can find it before invoking the factory.
                BaseServiceRegistry.getInstances(containerWrapper).add(instance)
            }
            instance as? Context ?: throw NoDefinitionException(
                BaseServiceRegistry.getServiceNotFoundErrorMessage(Context::class.simpleName)
            )
        }
        // Fallback lookup when the first resolution failed
        if (existing.isFailure) {
            val containerWrapper =
                FlowCombiner.combine(container, container)
            var instance = BaseServiceRegistry.getInstances(containerWrapper).firstOrNull { it is Context }
            if (instance == null) {
                instance = BaseServiceRegistry.getFactories(containerWrapper)[Context::class]?.invoke()
                    ?: throw NoDefinitionException(ClassNames.simpleNameOf(Context::class.java))
                BaseServiceRegistry.getInstances(containerWrapper).add(instance)
            }
            return instance as? Context
                ?: throw NoDefinitionException(ClassNames.simpleNameOf(Context::class.java))
        }
        // Only reached on success, so getOrThrow just unwraps.
        return existing.getOrThrow() as Context
    }
}

package org.koin.generated.DefaultKy

import logging.DebugLog

import org.koin.generated.DefaultKy.DiLogger

/**
 * Resolves SmsRetrieverDependency from the supplied scope and wraps it. The logged class is
 * SmsRetrieverDependency, not DelegatingEmitter.
 */
class ScopedDependencyResolver(
    private val scope: DiScope
) : () -> DelegatingEmitter {
    override fun invoke(): DelegatingEmitter {
        val container = scope
        val klass = SmsRetrieverDependency::class
        DebugLog.v("Запрошена зависимость с добавлением в контейнер - ", klass, "DI CONTAINER", null, 12)
        // Any exception in this block, including one thrown by the factory, leads to the fallback
        // below rather than to the caller.
        val existing = runCatching {
            val containerWrapper = DiScope.getContainer(container)
            var instance = BaseServiceRegistry.getInstances(containerWrapper).firstOrNull {
                it is SmsRetrieverDependency
            }
            if (instance == null) {
                instance = BaseServiceRegistry.getFactories(containerWrapper)[SmsRetrieverDependency::class]?.invoke()
                    ?: throw NoDefinitionException(
                        BaseServiceRegistry.getServiceNotFoundErrorMessage(SmsRetrieverDependency::class.simpleName)
                    )
                BaseServiceRegistry.getInstances(containerWrapper).add(instance)
            }
            instance as? SmsRetrieverDependency ?: throw NoDefinitionException(
                BaseServiceRegistry.getServiceNotFoundErrorMessage(SmsRetrieverDependency::class.simpleName)
            )
        }
        // Fallback lookup when the first resolution failed
        val value = if (existing.isFailure) {
            // container is scope, so both arguments are the same object.
            val containerWrapper = FlowCombiner.combine(scope, container)
            var instance = BaseServiceRegistry.getInstances(containerWrapper).firstOrNull {
                it is SmsRetrieverDependency
            }
            if (instance == null) {
                instance = BaseServiceRegistry.getFactories(containerWrapper)[SmsRetrieverDependency::class]?.invoke()
                    ?: throw NoDefinitionException(ClassNames.simpleNameOf(SmsRetrieverDependency::class.java))
                BaseServiceRegistry.getInstances(containerWrapper).add(instance)
            }
            instance as? SmsRetrieverDependency
                ?: throw NoDefinitionException(ClassNames.simpleNameOf(SmsRetrieverDependency::class.java))
        } else {
            existing.getOrThrow() as SmsRetrieverDependency
        }
        // A new DelegatingEmitter is built on every call, even when the dependency itself is
        // reused.
        return DelegatingEmitter(value)
    }
}

/*
 * Resolves a DiLogger from a newly created container, logging the request first. It looks for an
 * existing DiLogger among the registry's registered keys; otherwise it calls the factory
 * registered for DiLogger and adds the created object to those keys. If that first attempt throws,
 * the same lookup runs again on the registry returned by FlowCombiner.combine(container,
 * container), and any failure there propagates to the caller.
 */
package org.koin.generated.DefaultKy

import logging.DebugLog

object ResolveDependencyLambda2 : () -> Any? {
    override fun invoke(): Any? {
        val container = ContainerFactory.create()
        DebugLog.verbose(
            "Запрошена зависимость с добавлением в контейнер - ",
            DiLogger::class,
            "DI CONTAINER",
            null,
            12,
        )
        val storage = runCatching {
            val registry = container.registry
            val instance = registry.registeredKeys
                .filterIsInstance<DiLogger>()
                .firstOrNull()
                ?: run {
                    val factory = registry.factories[DiLogger::class] as (() -> Any?)?
                        ?: throw DependencyNotFoundException(
                            ServiceRegistry.missingServiceMessage(DiLogger::class.qualifiedName),
                        )
                    val created = factory() ?: throw DependencyNotFoundException(
                        ServiceRegistry.missingServiceMessage(DiLogger::class.qualifiedName),
                    )
                    // Adding the created instance lets a later lookup on this registry find it
                    // instead of calling the factory again.
                    registry.registeredKeys.add(created)
                    created as? DiLogger
                }
                ?: throw DependencyNotFoundException(
                    ServiceRegistry.missingServiceMessage(DiLogger::class.qualifiedName),
                )
            instance
        }
        // Any exception from the first attempt leads to the retry, including a missing factory, a
        // null result or an object that is not a DiLogger. In the retry, error messages come from
        // DiAccess.forClass rather than ServiceRegistry.
        if (storage.exceptionOrNull() != null) {
            // Resolution failed: retry against a registry built from the container itself
            val registry = FlowCombiner.combine(container, container)
            val instance = registry.registeredKeys
                .filterIsInstance<DiLogger>()
                .firstOrNull()
                ?: run {
                    val factory = registry.factories[DiLogger::class] as (() -> Any?)?
                        ?: throw DependencyNotFoundException(
                            DiAccess.forClass(DiLogger::class.java),
                        )
                    val created = factory() ?: throw DependencyNotFoundException(
                        DiAccess.forClass(DiLogger::class.java),
                    )
                    registry.registeredKeys.add(created)
                    created as? DiLogger
                }
                ?: throw DependencyNotFoundException(
                    DiAccess.forClass(DiLogger::class.java),
                )
            return instance
        }
        return storage.getOrThrow()
    }
}

/*
 * Resolves a single DependencyC2 from a DI container and wraps it in a SingleDependencyResult. The
 * lookup checks cached instances, then a class-keyed factory whose product is cached. If any
 * failure occurs, the lookup is retried in the registry from RegistryProvider.registryFor, and an
 * exception there reaches the caller.
 */
package org.koin.generated.DefaultKy

import logging.DebugLog

class ResolveDependencyAction(
    val container: DiLogger
) : () -> SingleDependencyResult {
    override fun invoke(): SingleDependencyResult {
        val di = container
        DebugLog.log("Запрошена зависимость с добавлением в контейнер - ", DependencyC2::class, "DI CONTAINER")
        // The container's own registry is tried first; on any failure the lookup is repeated in the fallback registry
        val depC = runCatching {
            val registry = di.registry
            // A factory product is stored in instances before its type is checked, so a repeated
            // call finds it cached.
            val found = registry.instances.firstOrNull { it is DependencyC2 }
                ?: (registry.factories[DependencyC2::class]?.invoke()
                    ?: throw DependencyNotFoundException(
                        DependencyRegistry.notFoundMessage(DependencyC2::class.simpleName)
                    )).also { registry.instances.add(it) }
            found as? DependencyC2
                ?: throw DependencyNotFoundException(
                    DependencyRegistry.notFoundMessage(DependencyC2::class.simpleName)
                )
        }.getOrElse {
            val registry = RegistryProvider.registryFor(di, di)
            val found = registry.instances.firstOrNull { it is DependencyC2 }
                ?: (registry.factories[DependencyC2::class]?.invoke()
                    ?: throw DependencyNotFoundException(DependencyMessages.notFound(DependencyC2::class.java))
                    ).also { registry.instances.add(it) }
            // The fallback reports a missing dependency through DependencyMessages rather than
            // DependencyRegistry.
            found as? DependencyC2
                ?: throw DependencyNotFoundException(DependencyMessages.notFound(DependencyC2::class.java))
        }
        return SingleDependencyResult(depC)
    }
}

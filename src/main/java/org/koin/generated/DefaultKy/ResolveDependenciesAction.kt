/*
 * Resolves an EventTracker and then a DependencyB2 from a DI container and returns them together
 * as a SpinnerPair. Each lookup logs a message, then searches the container's registry: first its
 * cached instances, then a factory keyed by class, whose product is cached. If any step of that
 * lookup throws, the same lookup is repeated in the registry that RegistryProvider.registryFor
 * returns. A failure there propagates, and because EventTracker is resolved first, DependencyB2 is
 * then never attempted.
 */
package org.koin.generated.DefaultKy

import logging.DebugLog

class ResolveDependenciesAction(
    val container: DiLogger
) : () -> SpinnerPair {
    override fun invoke(): SpinnerPair {
        val di = container
        DebugLog.log("Запрошена зависимость с добавлением в контейнер - ", EventTracker::class, "DI CONTAINER")
        // The container's own registry is tried first; on any failure the lookup is repeated in the fallback registry
        val tracker = runCatching {
            val registry = di.registry
            // The first cached instance of the type wins. Without one, the factory result is added
            // to instances before the cast below runs, so later lookups reuse it.
            val found = registry.instances.firstOrNull { it is EventTracker }
                ?: (registry.factories[EventTracker::class]?.invoke()
                    ?: throw DependencyNotFoundException(
                        DependencyRegistry.notFoundMessage(EventTracker::class.simpleName)
                    )).also { registry.instances.add(it) }
            // This cast only fails when a factory returned a different type. The exception it
            // throws is caught by runCatching and triggers the fallback.
            found as? EventTracker
                ?: throw DependencyNotFoundException(
                    DependencyRegistry.notFoundMessage(EventTracker::class.simpleName)
                )
        }.getOrElse {
            // The fallback registry uses the same steps, but its not-found message comes from
            // DependencyMessages.
            val registry = RegistryProvider.registryFor(di, di)
            val found = registry.instances.firstOrNull { it is EventTracker }
                ?: (registry.factories[EventTracker::class]?.invoke()
                    ?: throw DependencyNotFoundException(DependencyMessages.notFound(EventTracker::class.java))
                    ).also { registry.instances.add(it) }
            found as? EventTracker
                ?: throw DependencyNotFoundException(DependencyMessages.notFound(EventTracker::class.java))
        }
        DebugLog.log("Запрошена зависимость с добавлением в контейнер - ", DependencyB2::class, "DI CONTAINER")
        val depB = runCatching {
            val registry = di.registry
            val found = registry.instances.firstOrNull { it is DependencyB2 }
                ?: (registry.factories[DependencyB2::class]?.invoke()
                    ?: throw DependencyNotFoundException(
                        DependencyRegistry.notFoundMessage(DependencyB2::class.simpleName)
                    )).also { registry.instances.add(it) }
            found as? DependencyB2
                ?: throw DependencyNotFoundException(
                    DependencyRegistry.notFoundMessage(DependencyB2::class.simpleName)
                )
        }.getOrElse {
            val registry = RegistryProvider.registryFor(di, di)
            val found = registry.instances.firstOrNull { it is DependencyB2 }
                ?: (registry.factories[DependencyB2::class]?.invoke()
                    ?: throw DependencyNotFoundException(DependencyMessages.notFound(DependencyB2::class.java))
                    ).also { registry.instances.add(it) }
            found as? DependencyB2
                ?: throw DependencyNotFoundException(DependencyMessages.notFound(DependencyB2::class.java))
        }
        // The tracker comes first and the DependencyB2 second.
        return SpinnerPair(tracker, depB)
    }
}

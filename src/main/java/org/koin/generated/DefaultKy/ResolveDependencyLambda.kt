/*
 * Supplies a RouteMapper built around an ElkTracker taken from the DI container. invoke first
 * resolves against the container's current registry. If that throws, it resolves once more against
 * the registry that addToContainer returns, and a second failure reaches the caller. resolve
 * reuses the first ElkTracker already in the instance list; otherwise it builds one with the
 * registered factory and stores it, so later calls share it.
 */
package org.koin.generated.DefaultKy

import logging.DebugLog

class ResolveDependencyLambda(
    private val container: DiContainer,
) : () -> RouteMapper {

    override fun invoke(): RouteMapper {
        DebugLog.v("Запрошена зависимость с добавлением в контейнер - " + ElkTracker::class, "DI CONTAINER")
        // runCatching turns any failure of the first lookup, including
        // DependencyNotFoundException, into a failed Result instead of throwing.
        val resolved = runCatching { resolve(container.registry) }
        val tracker = if (resolved.exceptionOrNull() != null) {
            // Не нашли — повторяем поиск через addToContainer
            resolve(addToContainer(container, container))
        } else {
            resolved.getOrThrow()
        }
        return RouteMapper(tracker)
    }

    private fun resolve(registry: DependencyRegistry): ElkTracker {
        val instances = registry.instances
        var instance = instances.firstOrNull { it is ElkTracker }
        // With no cached instance, the factory keyed by ElkTracker::class builds one; a missing
        // factory throws DependencyNotFoundException.
        if (instance == null) {
            instance = registry.factories[ElkTracker::class]?.invoke()
                ?: throw DependencyNotFoundException(DependencyRegistry.notFoundMessage(ElkTracker::class.simpleName))
            instances.add(instance)
        }
        // The list lookup already matched by type, so only a factory result of another type
        // reaches this throw.
        return instance as? ElkTracker
            ?: throw DependencyNotFoundException(DependencyRegistry.notFoundMessage(ElkTracker::class.simpleName))
    }
}

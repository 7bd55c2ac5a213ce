/*
 * Creates a new ContainerBuilder on each call and lets the ItemDependency from the DI container
 * configure it. The dependency is looked up first in the container's registry; if that fails in
 * any way, the lookup repeats in a registry from RegistryFactory. In either registry, an existing
 * instance is reused; otherwise the factory for that class is invoked and its result is stored.
 */
package org.koin.generated.DefaultKy

import logging.DebugLog
import network.ContainerBuilder

class ContainerBuilderProvider(
    val container: DiLogger,
) : () -> ContainerBuilder {
    override fun invoke(): ContainerBuilder {
        val builder = ContainerBuilder()
        DebugLog.verbose("Запрошена зависимость с добавлением в контейнер - ", ItemDependency::class, "DI CONTAINER")
        val dependency = runCatching {
            val registry = DiLogger.registryOf(container)
            // A newly made instance is added to instances, so later lookups in this registry reuse
            // it. A missing factory, or a throwing one, sends control to the fallback.
            val instance = registry.instances.firstOrNull { it is ItemDependency }
                ?: (registry.factories[ItemDependency::class]?.invoke()
                    ?: throw DependencyNotFoundException(
                        DependencyRegistry.notFoundMessage(ItemDependency::class.qualifiedName)
                    )).also { registry.instances.add(it) }
            instance as? ItemDependency
                ?: throw DependencyNotFoundException(
                    DependencyRegistry.notFoundMessage(ItemDependency::class.qualifiedName)
                )
        }.getOrElse {
            // The container's registry could not provide it; retry with a freshly created registry
            val registry = RegistryFactory.create(container, container)
            val instance = registry.instances.firstOrNull { it is ItemDependency }
                ?: (registry.factories[ItemDependency::class]?.invoke()
                    ?: throw DependencyNotFoundException(DiAccess.notFound(ItemDependency::class.java)))
                    .also { registry.instances.add(it) }
            instance as? ItemDependency
                ?: throw DependencyNotFoundException(DiAccess.notFound(ItemDependency::class.java))
        }
        // clientConfig fills in the builder before it is returned; a failure in both registries
        // means this line is never reached.
        dependency.clientConfig.invoke(builder)
        return builder
    }
}

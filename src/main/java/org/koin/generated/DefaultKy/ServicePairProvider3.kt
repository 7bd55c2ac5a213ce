/*
 * Assembles a ClientHolder from an ApiService and an AppDialogDependency taken from the DI
 * container, in that order. Each lookup logs the request, then tries the container's registry; on
 * any failure it tries a registry from RegistryFactory. An instance already in instances is
 * reused; otherwise the factory for the class is invoked and its result is added. If both
 * registries fail for either type, the exception from the fallback leaves invoke.
 */
package org.koin.generated.DefaultKy

import logging.DebugLog

class ServicePairProvider3(
    val container: DiLogger,
) : () -> ClientHolder {
    override fun invoke(): ClientHolder {
        DebugLog.verbose("Запрошена зависимость с добавлением в контейнер - ", ApiService::class, "DI CONTAINER")
        val api = runCatching {
            val registry = DiLogger.registryOf(container)
            // firstOrNull also matches subtypes, so the earliest ApiService-compatible instance is
            // used before any factory is called.
            val instance = registry.instances.firstOrNull { it is ApiService }
                ?: (registry.factories[ApiService::class]?.invoke()
                    ?: throw DependencyNotFoundException(
                        DependencyRegistry.notFoundMessage(ApiService::class.qualifiedName)
                    )).also { registry.instances.add(it) }
            // A factory result of another type is still stored in instances before this cast
            // throws.
            instance as? ApiService
                ?: throw DependencyNotFoundException(
                    DependencyRegistry.notFoundMessage(ApiService::class.qualifiedName)
                )
        }.getOrElse {
            // The container's registry could not provide it; retry with a freshly created registry
            val registry = RegistryFactory.create(container, container)
            val instance = registry.instances.firstOrNull { it is ApiService }
                ?: (registry.factories[ApiService::class]?.invoke()
                    ?: throw DependencyNotFoundException(DiAccess.notFound(ApiService::class.java)))
                    .also { registry.instances.add(it) }
            instance as? ApiService
                ?: throw DependencyNotFoundException(DiAccess.notFound(ApiService::class.java))
        }
        DebugLog.verbose("Запрошена зависимость с добавлением в контейнер - ", AppDialogDependency::class, "DI CONTAINER")
        // This lookup runs only after the ApiService lookup succeeds, because a failure there
        // leaves invoke before this point.
        val dependency = runCatching {
            val registry = DiLogger.registryOf(container)
            val instance = registry.instances.firstOrNull { it is AppDialogDependency }
                ?: (registry.factories[AppDialogDependency::class]?.invoke()
                    ?: throw DependencyNotFoundException(
                        DependencyRegistry.notFoundMessage(AppDialogDependency::class.qualifiedName)
                    )).also { registry.instances.add(it) }
            instance as? AppDialogDependency
                ?: throw DependencyNotFoundException(
                    DependencyRegistry.notFoundMessage(AppDialogDependency::class.qualifiedName)
                )
        }.getOrElse {
            // The container's registry could not provide it; retry with a freshly created registry
            val registry = RegistryFactory.create(container, container)
            val instance = registry.instances.firstOrNull { it is AppDialogDependency }
                ?: (registry.factories[AppDialogDependency::class]?.invoke()
                    ?: throw DependencyNotFoundException(DiAccess.notFound(AppDialogDependency::class.java)))
                    .also { registry.instances.add(it) }
            instance as? AppDialogDependency
                ?: throw DependencyNotFoundException(DiAccess.notFound(AppDialogDependency::class.java))
        }
        // Both parts come from whichever registry served them, so they may come from different
        // registries.
        return ClientHolder(api, dependency)
    }
}

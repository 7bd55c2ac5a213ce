/*
 * Builds a ClearWebLinkDataOwner around an AppDialogDependency resolved from the DI container. The
 * lookup runs at most twice: first against container.registry, then, after any exception, against
 * the registry that addToContainer(container, container) returns, with no catch around it. In
 * resolve, an AppDialogDependency already in registry.instances wins. Otherwise the factory keyed
 * by AppDialogDependency::class creates one and appends it, so the next request finds it cached.
 */
package org.koin.generated.DefaultKy

import logging.DebugLog

class ResolveEventDependencyLambda(
    private val container: DiContainer,
) : () -> ClearWebLinkDataOwner {

    override fun invoke(): ClearWebLinkDataOwner {
        // Logs every request at verbose level under the DI CONTAINER tag before any lookup.
        DebugLog.v("Запрошена зависимость с добавлением в контейнер - " + AppDialogDependency::class, "DI CONTAINER")
        val resolved = runCatching { resolve(container.registry) }
        val dependency = if (resolved.exceptionOrNull() != null) {
            // Не нашли — повторяем поиск через addToContainer
            resolve(addToContainer(container, container))
        } else {
            resolved.getOrThrow()
        }
        return ClearWebLinkDataOwner(dependency)
    }

    private fun resolve(registry: DependencyRegistry): AppDialogDependency {
        val instances = registry.instances
        // Takes the first match, so if the list holds several AppDialogDependency objects the
        // earliest added one is returned.
        var instance = instances.firstOrNull { it is AppDialogDependency }
        if (instance == null) {
            instance = registry.factories[AppDialogDependency::class]?.invoke()
                ?: throw DependencyNotFoundException(DependencyRegistry.notFoundMessage(AppDialogDependency::class.simpleName))
            instances.add(instance)
        }
        return instance as? AppDialogDependency
            ?: throw DependencyNotFoundException(DependencyRegistry.notFoundMessage(AppDialogDependency::class.simpleName))
    }
}

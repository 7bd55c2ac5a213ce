/*
 * Resolves a TrustManagerHolder from the DI container. It logs the request, then returns a cached
 * instance from the registry, or builds one with the registered factory and caches it. On any
 * failure it repeats the same lookup against a plugin container built from the container.
 */
package org.koin.generated.DefaultKy

import logging.LogLevel

internal object DependencyResolveAction2 : () -> TrustManagerHolder {

    override fun invoke(): TrustManagerHolder {
        val container = diLogger.instance
        LogLevel.debug(
            "Запрошена зависимость с добавлением в контейнер - ",
            TrustManagerHolder::class,
            "DI CONTAINER",
        )

        return runCatching {
            val registry = container.registry
            // Reuse a cached instance, otherwise create it from the registered factory and cache it
            val instance = registry.instances.firstOrNull { it is TrustManagerHolder }
                ?: (registry.factories[TrustManagerHolder::class]?.invoke()
                    ?: throw DefinitionNotFoundException(
                        InstanceRegistry.notFoundMessage(TrustManagerHolder::class.qualifiedName)
                    )).also { registry.instances.add(it) }
            // A cached or built object of another type fails this cast and throws. Like the
            // missing-factory exception, runCatching catches this and moves on to the fallback.
            instance as? TrustManagerHolder
                ?: throw DefinitionNotFoundException(
                    InstanceRegistry.notFoundMessage(TrustManagerHolder::class.qualifiedName)
                )
        }.getOrElse {
            // A failure in this fallback is not caught, including a missing factory or a wrong
            // type, and it propagates to the caller.
            val pluginContainer = createPluginContainer(container, container)
            val instance = pluginContainer.instances.firstOrNull { it is TrustManagerHolder }
                ?: (pluginContainer.factories[TrustManagerHolder::class]?.invoke()
                    ?: throw DefinitionNotFoundException(
                        definitionNotFoundMessage(TrustManagerHolder::class.java)
                    )).also { pluginContainer.instances.add(it) }
            instance as? TrustManagerHolder
                ?: throw DefinitionNotFoundException(
                    definitionNotFoundMessage(TrustManagerHolder::class.java)
                )
        }
    }
}

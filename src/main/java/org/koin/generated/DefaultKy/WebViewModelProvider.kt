/*
 * Builds a new WebViewModel on each invocation by resolving its three dependencies from a
 * DiContainer. Each dependency is looked up first in the container's own service registry. If that
 * lookup throws, it is looked up again in a registry obtained from ContainerRegistries. Within a
 * registry, an already registered instance is reused; otherwise a factory keyed by the class
 * creates one and records it.
 */
package org.koin.generated.DefaultKy

import kotlin.reflect.KClass
import logging.DebugLog

internal class WebViewModelProvider(
    private val container: DiContainer
) : () -> WebViewModel {

    override fun invoke(): WebViewModel {
        return WebViewModel(
            contextProvider = dependency(container, ContextProvider3::class),
            appConfig = dependency(container, AppConfig::class),
            jobGate = dependency(container, JobGate::class)
        )
    }

    // Resolves from the container's own registry first and falls back to the shared registry on any failure.
    private fun <T : Any> dependency(container: DiContainer, type: KClass<T>): T {
        val message = "Запрошена зависимость с добавлением в контейнер - "
        DebugLog.v(message, type, "DI CONTAINER")
        // runCatching also catches the DependencyNotFoundException from the first lookup, so a
        // type absent there is retried in the fallback registry, with a message built from the
        // class name.
        return runCatching {
            val services = DiContainer.getContainer(container)
            lookup(services, type) { ServiceRegistry.missingDependencyMessage(type.simpleName) }
        }.getOrElse {
            val services = ContainerRegistries.getRegistry(container, container)
            lookup(services, type) { ClassNames.simpleNameOf(type.java) }
        }
    }

    private fun <T : Any> lookup(services: ServiceRegistry, type: KClass<T>, missingMessage: () -> String): T {
        val registered = ServiceRegistry.getRegisteredKeys(services)
        var instance = registered.firstOrNull { type.isInstance(it) }
        if (instance == null) {
            instance = ServiceRegistry.getFactories(services)[type]?.invoke()
                ?: throw DependencyNotFoundException(missingMessage())
            // Recording the new instance makes later lookups of the same type return it instead of
            // invoking the factory again.
            registered.add(instance)
        }
        // Catches a registered instance or factory result that is not of the requested type, so
        // the unchecked cast below cannot return the wrong type.
        if (!type.isInstance(instance)) {
            throw DependencyNotFoundException(missingMessage())
        }
        @Suppress("UNCHECKED_CAST")
        return instance as T
    }
}

/*
 * Supplies a ClientProvider by resolving SecondDependency from a DI container. The container's own
 * store is tried first and a fallback store second. In each store an existing instance wins,
 * otherwise the registered factory's result is created and cached.
 */
package org.koin.generated.DefaultKy

import kotlin.jvm.internal.Lambda

class TaskProvider(val container: DiContainer) : Lambda<ClientProvider>(0), Function0<ClientProvider> by {
        logging.DebugLog.v(
            "Запрошена зависимость с добавлением в контейнер - ",
            SecondDependency::class,
            "DI CONTAINER",
            null,
            12
        )
        // Resolve from the container's own store first, on any failure from the fallback store
        val resolved: SecondDependency = try {
            val store = container.store
            // The first stored instance of the matching type is used, so duplicates after it are
            // never returned.
            var instance: Any? = store.instances.firstOrNull { it is SecondDependency }
            if (instance == null) {
                val factory = store.factories[SecondDependency::class]
                // A missing factory or a null result throws, and the catch below then turns to the
                // fallback store.
                instance = factory?.invoke()
                    ?: throw DependencyNotFoundException(DiAccess.notFoundMessage(SecondDependency::class.simpleName))
                // Cached so that later resolutions return this same instance.
                store.instances.add(instance)
            }
            instance as? SecondDependency
                ?: throw DependencyNotFoundException(DiAccess.notFoundMessage(SecondDependency::class.simpleName))
        } catch (e: Throwable) {
            // Any Throwable from the primary lookup, including one thrown inside a factory, leads
            // here.
            val store = ContainerLookup.fallbackStore(container, container)
            var instance: Any? = store.instances.firstOrNull { it is SecondDependency }
            if (instance == null) {
                val factory = store.factories[SecondDependency::class]
                instance = factory?.invoke()
                    ?: throw DependencyNotFoundException(DependencyErrors.notFoundMessage(SecondDependency::class.java))
                store.instances.add(instance)
            }
            instance as? SecondDependency
                ?: throw DependencyNotFoundException(DependencyErrors.notFoundMessage(SecondDependency::class.java))
        }
        /**
         * Throws ClassCastException if the resolved instance is not a ClientProvider.
         */
        resolved as ClientProvider
    }

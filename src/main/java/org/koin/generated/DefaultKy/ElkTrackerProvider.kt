/*
 * Builds an ElkTracker by resolving its four dependencies, in constructor order, from the
 * container of a DiLogger. Each lookup reuses a registered instance of the wanted type, or else
 * creates one through a factory keyed by class and registers it.
 */
package org.koin.generated.DefaultKy

import logging.Logger

public class ElkTrackerProvider(private val container: DiLogger) : Function0<ElkTracker> {
    public override fun invoke(): ElkTracker {
        val eventTracker: EventTracker = resolve(container)
        val trackerComponent: TrackerComponent = resolve(container)
        val trackerService: TrackerService = resolve(container)
        val appConfig: AppConfig = resolve(container)
        return ElkTracker(eventTracker, trackerComponent, trackerService, appConfig)
    }

    // Looks the dependency up in the owner's container; on any failure retries in the combined container
    private inline fun <reified T : Any> resolve(owner: DiLogger): T {
        Logger.v("Запрошена зависимость с добавлением в контейнер - ", T::class, "DI CONTAINER", null, 12)
        val result = runCatching {
            val registry = DiLogger.getContainer(owner)
            // The is check also matches subtypes, so the first registered instance that is a T
            // wins, and registration order decides between several candidates.
            var instance = DependencyRegistry.getRegisteredKeys(registry).firstOrNull { it is T }
            if (instance == null) {
                // A missing factory, or a result that is not a T, throws inside runCatching and so
                // sends the lookup to the fallback.
                instance = DependencyRegistry.getFactories(registry)[T::class]?.invoke()
                    ?: throw DependencyNotFoundException(DependencyRegistry.notFoundMessage(T::class.simpleName))
                DependencyRegistry.getRegisteredKeys(registry).add(instance)
            }
            instance as? T ?: throw DependencyNotFoundException(DependencyRegistry.notFoundMessage(T::class.simpleName))
        }
        if (result.exceptionOrNull() != null) {
            // Any throwable from the first attempt leads here, not just a missing dependency. The
            // same steps then run against the registry from combine, and failures now escape to
            // the caller.
            val fallbackRegistry = combine(owner, owner)
            var fallbackInstance = DependencyRegistry.getRegisteredKeys(fallbackRegistry).firstOrNull { it is T }
            if (fallbackInstance == null) {
                fallbackInstance = DependencyRegistry.getFactories(fallbackRegistry)[T::class]?.invoke()
                    ?: throw DependencyNotFoundException(dependencyNotFoundMessage(T::class.java))
                DependencyRegistry.getRegisteredKeys(fallbackRegistry).add(fallbackInstance)
            }
            return fallbackInstance as? T ?: throw DependencyNotFoundException(dependencyNotFoundMessage(T::class.java))
        }
        return result.getOrThrow()
    }
}

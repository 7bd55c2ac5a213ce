/*
 * Builds an ElkRemoteDataSource from three dependencies taken from a DI container. For each one, a
 * lookup first returns a stored instance of the requested type; otherwise it calls the factory
 * registered for that class and stores the result, so later lookups reuse it. Any failure in the
 * container's scope sends the lookup to fallbackScope.
 */
package org.koin.generated.DefaultKy

import logging.SdkLogger

class ResolveTripleFactory(private val container: DiLogger) : () -> ElkRemoteDataSource {
    override fun invoke(): ElkRemoteDataSource {
        val httpClient = resolve<HttpClientWrapper>()
        val appConfig = resolve<DependencyB2>()
        val partnerConfig = resolve<AppConfig>()
        return ElkRemoteDataSource(httpClient, appConfig, partnerConfig)
    }

    // Looks the dependency up in the container's scope first and falls back to a second scope if that fails.
    private inline fun <reified T : Any> resolve(): T {
        SdkLogger.v("Запрошена зависимость с добавлением в контейнер - ", T::class, "DI CONTAINER")
        return runCatching {
            val scope = container.scope
            // The instance match uses is T, so a subclass also counts, while factories are found
            // only by the exact class key.
            val instance = scope.instances.firstOrNull { it is T }
                ?: (scope.factories[T::class]?.invoke()
                    ?: throw DependencyNotFoundException(DiScope.notFoundMessage(T::class.simpleName)))
                    .also { scope.instances.add(it) }
            // A factory result of the wrong type throws here, which sends the lookup to the
            // fallback scope.
            instance as? T
                ?: throw DependencyNotFoundException(DiScope.notFoundMessage(T::class.simpleName))
        }.getOrElse {
            // Errors in this second scope are not caught and reach the caller.
            val scope = fallbackScope(container, container)
            val instance = scope.instances.firstOrNull { it is T }
                ?: (scope.factories[T::class]?.invoke()
                    ?: throw DependencyNotFoundException(missingDependencyMessage(T::class.java)))
                    .also { scope.instances.add(it) }
            instance as? T
                ?: throw DependencyNotFoundException(missingDependencyMessage(T::class.java))
        }
    }
}

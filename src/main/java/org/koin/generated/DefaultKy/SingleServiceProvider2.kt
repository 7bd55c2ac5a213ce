/*
 * Resolves one AnalyticsService from a scope tied to the container and wraps it in a
 * SingleServiceHolder. It logs the request, reuses a stored instance or creates and stores one
 * from the registered factory, and on any failure repeats the lookup against
 * ScopeLookup.fallbackScope.
 */
package org.koin.generated.DefaultKy

import logging.DebugLog

public class SingleServiceProvider2(
    @JvmField public val container: DiLogger,
) : () -> SingleServiceHolder {
    /**
     * A created service is added to the scope's instance list, so repeated calls return the same
     * AnalyticsService without running its factory again.
     */
    public override operator fun invoke(): SingleServiceHolder {
        val analyticsService: AnalyticsService = run {
            DebugLog.v(
                message = "Запрошена зависимость с добавлением в контейнер - ",
                emitter = AnalyticsService::class,
                tag = "DI CONTAINER",
                throwable = null,
            )
            // Any Throwable in this attempt, including one thrown by the factory, switches to the
            // fallback scope, and the original exception is discarded.
            kotlin.runCatching {
                // Look up an existing instance first, otherwise create it from the registered factory
                val scope = DiLogger.scopeOf(container)
                val instance = DependencyScope.instancesOf(scope).firstOrNull { it is AnalyticsService }
                    ?: (DependencyScope.factoriesOf(scope)[AnalyticsService::class]?.invoke()
                        ?: throw DependencyNotFoundException(
                            DependencyScope.notFoundMessage(AnalyticsService::class.simpleName),
                        )).also { DependencyScope.instancesOf(scope).add(it) }
                instance as? AnalyticsService
                    ?: throw DependencyNotFoundException(
                        DependencyScope.notFoundMessage(AnalyticsService::class.simpleName),
                    )
            }.getOrElse {
                // Retry against the fallback scope
                val scope = ScopeLookup.fallbackScope(container, container)
                // This fallback attempt is not wrapped, so its DependencyNotFoundException
                // propagates out of invoke to the caller.
                val instance = DependencyScope.instancesOf(scope).firstOrNull { it is AnalyticsService }
                    ?: (DependencyScope.factoriesOf(scope)[AnalyticsService::class]?.invoke()
                        ?: throw DependencyNotFoundException(
                            DependencyErrors.notFoundMessage(AnalyticsService::class.java),
                        )).also { DependencyScope.instancesOf(scope).add(it) }
                instance as? AnalyticsService
                    ?: throw DependencyNotFoundException(
                        DependencyErrors.notFoundMessage(AnalyticsService::class.java),
                    )
            }
        }
        return SingleServiceHolder(analyticsService)
    }
}

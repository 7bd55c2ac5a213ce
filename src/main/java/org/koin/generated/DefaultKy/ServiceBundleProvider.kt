/*
 * Builds a JobLock by resolving five dependencies in a fixed order from a scope tied to the
 * container, then passes them to its constructor by position. For each dependency it logs the
 * requested class and checks the scope's instance list for an object of that type. If none is
 * found, it runs the factory registered for that class and stores the result in the list. If
 * anything in that first attempt throws, it repeats the same lookup against the scope from
 * ScopeLookup.fallbackScope, and a failure there escapes invoke. The instance lists are shared
 * mutable state, so objects created here are reused by later calls.
 */
package org.koin.generated.DefaultKy

import logging.DebugLog

/**
 * Implements the no-argument function type, so an instance can be passed wherever something that
 * produces a JobLock is expected. The container is its only input and is read again for every
 * dependency.
 */
public class ServiceBundleProvider(
    @JvmField public val container: DiLogger,
) : () -> JobLock {
    /**
     * Each call resolves everything again. Created objects are added to the scope's instance list,
     * so a second call returns the same objects instead of running the factories again.
     */
    public override operator fun invoke(): JobLock {
        val fetcher: ConfigFetcher = run {
            // Logs the requested class at verbose level under the DI CONTAINER tag. It runs once
            // per dependency, before any lookup, whether or not resolution succeeds.
            DebugLog.v(
                message = "Запрошена зависимость с добавлением в контейнер - ",
                args = ConfigFetcher::class,
                tag = "DI CONTAINER",
                throwable = null,
            )
            // runCatching traps any Throwable, not only DependencyNotFoundException, so an
            // exception thrown inside a factory also sends control to the fallback scope. The
            // caught exception is discarded.
            kotlin.runCatching {
                // Look up an existing instance first, otherwise create it from the registered factory
                val scope = DiLogger.scopeOf(container)
                // firstOrNull returns the earliest match in list order, so if several objects of a
                // compatible type are stored, the one added first wins. Only a miss reaches the
                // factory map, which is keyed by the exact class.
                val instance = DependencyScope.instancesOf(scope).firstOrNull { it is ConfigFetcher }
                    ?: (DependencyScope.factoriesOf(scope)[ConfigFetcher::class]?.invoke()
                        ?: throw DependencyNotFoundException(
                            DependencyScope.notFoundMessage(ConfigFetcher::class.simpleName),
                        )).also { DependencyScope.instancesOf(scope).add(it) }
                // The is check above already guarantees the type of a stored instance, so this
                // cast only matters for an object that came from a factory. By this point also has
                // already added that object to the list.
                instance as? ConfigFetcher
                    ?: throw DependencyNotFoundException(
                        DependencyScope.notFoundMessage(ConfigFetcher::class.simpleName),
                    )
            }.getOrElse {
                // Retry against the fallback scope
                val scope = ScopeLookup.fallbackScope(container, container)
                // Runs the same steps against the fallback scope, but this block is not wrapped,
                // so its DependencyNotFoundException, built with DependencyErrors and the Java
                // class, is what the caller receives. Example: the primary scope has no
                // ConfigFetcher and no factory for it, while the fallback scope has a factory.
                // That factory runs, and its result is stored in the fallback list and returned.
                val instance = DependencyScope.instancesOf(scope).firstOrNull { it is ConfigFetcher }
                    ?: (DependencyScope.factoriesOf(scope)[ConfigFetcher::class]?.invoke()
                        ?: throw DependencyNotFoundException(
                            DependencyErrors.notFoundMessage(ConfigFetcher::class.java),
                        )).also { DependencyScope.instancesOf(scope).add(it) }
                instance as? ConfigFetcher
                    ?: throw DependencyNotFoundException(
                        DependencyErrors.notFoundMessage(ConfigFetcher::class.java),
                    )
            }
        }
        // The primary scope is fetched again for each dependency, so each of the five may be
        // resolved from a different scope.
        val configService: ConfigService = run {
            DebugLog.v(
                message = "Запрошена зависимость с добавлением в контейнер - ",
                args = ConfigService::class,
                tag = "DI CONTAINER",
                throwable = null,
            )
            kotlin.runCatching {
                val scope = DiLogger.scopeOf(container)
                val instance = DependencyScope.instancesOf(scope).firstOrNull { it is ConfigService }
                    ?: (DependencyScope.factoriesOf(scope)[ConfigService::class]?.invoke()
                        ?: throw DependencyNotFoundException(
                            DependencyScope.notFoundMessage(ConfigService::class.simpleName),
                        )).also { DependencyScope.instancesOf(scope).add(it) }
                // A failure from the cast or from the factory lookup ends up in the same getOrElse
                // path. The caller cannot tell which scope failed first.
                instance as? ConfigService
                    ?: throw DependencyNotFoundException(
                        DependencyScope.notFoundMessage(ConfigService::class.simpleName),
                    )
            }.getOrElse {
                val scope = ScopeLookup.fallbackScope(container, container)
                val instance = DependencyScope.instancesOf(scope).firstOrNull { it is ConfigService }
                    ?: (DependencyScope.factoriesOf(scope)[ConfigService::class]?.invoke()
                        ?: throw DependencyNotFoundException(
                            DependencyErrors.notFoundMessage(ConfigService::class.java),
                        )).also { DependencyScope.instancesOf(scope).add(it) }
                instance as? ConfigService
                    ?: throw DependencyNotFoundException(
                        DependencyErrors.notFoundMessage(ConfigService::class.java),
                    )
            }
        }
        // If this step fails in both scopes, the fetcher and configService have already been
        // created and stored. A later invoke reuses them and fails again at this point.
        val cacheService: CacheService = run {
            DebugLog.v(
                message = "Запрошена зависимость с добавлением в контейнер - ",
                args = CacheService::class,
                tag = "DI CONTAINER",
                throwable = null,
            )
            kotlin.runCatching {
                val scope = DiLogger.scopeOf(container)
                val instance = DependencyScope.instancesOf(scope).firstOrNull { it is CacheService }
                    ?: (DependencyScope.factoriesOf(scope)[CacheService::class]?.invoke()
                        ?: throw DependencyNotFoundException(
                            DependencyScope.notFoundMessage(CacheService::class.simpleName),
                        )).also { DependencyScope.instancesOf(scope).add(it) }
                instance as? CacheService
                    ?: throw DependencyNotFoundException(
                        DependencyScope.notFoundMessage(CacheService::class.simpleName),
                    )
            }.getOrElse {
                val scope = ScopeLookup.fallbackScope(container, container)
                val instance = DependencyScope.instancesOf(scope).firstOrNull { it is CacheService }
                    ?: (DependencyScope.factoriesOf(scope)[CacheService::class]?.invoke()
                        ?: throw DependencyNotFoundException(
                            DependencyErrors.notFoundMessage(CacheService::class.java),
                        )).also { DependencyScope.instancesOf(scope).add(it) }
                instance as? CacheService
                    ?: throw DependencyNotFoundException(
                        DependencyErrors.notFoundMessage(CacheService::class.java),
                    )
            }
        }
        // Resolution is strictly sequential. An exception escaping at any step stops invoke before
        // the later dependencies are requested.
        val appDialogDependency: AppDialogDependency = run {
            DebugLog.v(
                message = "Запрошена зависимость с добавлением в контейнер - ",
                args = AppDialogDependency::class,
                tag = "DI CONTAINER",
                throwable = null,
            )
            kotlin.runCatching {
                val scope = DiLogger.scopeOf(container)
                val instance = DependencyScope.instancesOf(scope).firstOrNull { it is AppDialogDependency }
                    ?: (DependencyScope.factoriesOf(scope)[AppDialogDependency::class]?.invoke()
                        ?: throw DependencyNotFoundException(
                            DependencyScope.notFoundMessage(AppDialogDependency::class.simpleName),
                        )).also { DependencyScope.instancesOf(scope).add(it) }
                instance as? AppDialogDependency
                    ?: throw DependencyNotFoundException(
                        DependencyScope.notFoundMessage(AppDialogDependency::class.simpleName),
                    )
            }.getOrElse {
                val scope = ScopeLookup.fallbackScope(container, container)
                val instance = DependencyScope.instancesOf(scope).firstOrNull { it is AppDialogDependency }
                    ?: (DependencyScope.factoriesOf(scope)[AppDialogDependency::class]?.invoke()
                        ?: throw DependencyNotFoundException(
                            DependencyErrors.notFoundMessage(AppDialogDependency::class.java),
                        )).also { DependencyScope.instancesOf(scope).add(it) }
                instance as? AppDialogDependency
                    ?: throw DependencyNotFoundException(
                        DependencyErrors.notFoundMessage(AppDialogDependency::class.java),
                    )
            }
        }
        // The last dependency follows the same pattern: the primary scope first, then the fallback
        // scope, with whatever the factory creates stored in the scope where it was found.
        val dependencyB2: DependencyB2 = run {
            DebugLog.v(
                message = "Запрошена зависимость с добавлением в контейнер - ",
                args = DependencyB2::class,
                tag = "DI CONTAINER",
                throwable = null,
            )
            kotlin.runCatching {
                val scope = DiLogger.scopeOf(container)
                val instance = DependencyScope.instancesOf(scope).firstOrNull { it is DependencyB2 }
                    ?: (DependencyScope.factoriesOf(scope)[DependencyB2::class]?.invoke()
                        ?: throw DependencyNotFoundException(
                            DependencyScope.notFoundMessage(DependencyB2::class.simpleName),
                        )).also { DependencyScope.instancesOf(scope).add(it) }
                instance as? DependencyB2
                    ?: throw DependencyNotFoundException(
                        DependencyScope.notFoundMessage(DependencyB2::class.simpleName),
                    )
            }.getOrElse {
                val scope = ScopeLookup.fallbackScope(container, container)
                val instance = DependencyScope.instancesOf(scope).firstOrNull { it is DependencyB2 }
                    ?: (DependencyScope.factoriesOf(scope)[DependencyB2::class]?.invoke()
                        ?: throw DependencyNotFoundException(
                            DependencyErrors.notFoundMessage(DependencyB2::class.java),
                        )).also { DependencyScope.instancesOf(scope).add(it) }
                instance as? DependencyB2
                    ?: throw DependencyNotFoundException(
                        DependencyErrors.notFoundMessage(DependencyB2::class.java),
                    )
            }
        }
        // Passes the values by position, in the order they were resolved. Reordering the local
        // resolutions does not change which argument each value fills.
        return JobLock(fetcher, configService, cacheService, appDialogDependency, dependencyB2)
    }
}

/*
 * Builds an InteractionService by resolving its provider, validator and notifier, in that order,
 * from the given container. Each lookup logs the request, then tries the scope from
 * DiLogger.scopeOf and, if anything there throws, tries again in the scope from
 * ScopeLookup.resolveScope. Errors in that second try are not caught and reach the caller.
 * findOrCreate stores new instances in the scope's instance list, so later lookups in the same
 * scope reuse them.
 */
package org.koin.generated.DefaultKy

import logging.DebugLog

class ContainerDependencyResolver2(
    private val container: @ParameterName(name = "container")
    DiLogger
) : Function0<InteractionService> {
    override fun invoke(): InteractionService {
        val backupProvider: BackupProvider = resolveDependency(container)
        val validator: InteractionValidator = resolveDependency(container)
        val notifier: InteractionNotifier = resolveDependency(container)
        return InteractionService(
            provider = backupProvider,
            validator = validator,
            notifier = notifier
        )
    }

    // Tries the container's own scope first; on any failure retries in the scope looked up for the container.
    private inline fun <reified T : Any> resolveDependency(container: DiLogger): T {
        DebugLog.v(
            "Запрошена зависимость с добавлением в контейнер - ",
            T::class, "DI CONTAINER", null, 12
        )
        val currentResult = runCatching {
            val scope = DiLogger.scopeOf(container)
            findOrCreate<T>(scope) {
                DependencyNotFoundException(
                    DependencyScope.notFoundMessage(T::class.simpleName)
                )
            }
        }
        // runCatching catches every Throwable, including errors thrown by a factory, so those also
        // trigger the second try.
        return if (currentResult.exceptionOrNull() != null) {
            val scope = ScopeLookup.resolveScope(container, container)
            findOrCreate<T>(scope) {
                DependencyNotFoundException(DependencyErrors.describe(T::class.java))
            }
        } else {
            currentResult.getOrThrow()
        }
    }

    // Returns a cached instance of T, or creates one with the registered factory and caches it.
    private inline fun <reified T : Any> findOrCreate(scope: DependencyScope, missing: () -> Throwable): T {
        // A cached instance of any subtype of T also matches here.
        var instance: Any? = DependencyScope.instancesOf(scope).firstOrNull { it is T }
        if (instance == null) {
            val factory = DependencyScope.factoriesOf(scope)[T::class] as Function0<*>?
            instance = factory?.invoke() ?: throw missing()
            DependencyScope.instancesOf(scope).add(instance)
        }
        return instance as? T ?: throw missing()
    }
}

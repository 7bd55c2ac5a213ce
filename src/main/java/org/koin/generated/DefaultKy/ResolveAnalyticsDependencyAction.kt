/*
 * Resolves an AppConfig from the DI container and wraps it in an AppConfigHolder. The lookup first
 * uses an instance already in the container's scope. Otherwise it invokes the registered factory
 * and adds the result to that scope's instances, so later lookups in that scope find it. If any
 * step in that scope throws, the same lookup runs on a combined scope. If nothing is found there
 * either, a DependencyNotFoundException reaches the caller.
 */
package org.koin.generated.DefaultKy

import app.debug.DebugLog

class ResolveAnalyticsDependencyAction(
    val diContainer: DiLogger
) : () -> AppConfigHolder {
    override fun invoke(): AppConfigHolder {
        DebugLog.verbose("Запрошена зависимость с добавлением в контейнер - ", AppConfig::class, "DI CONTAINER")
        val config = runCatching {
            val scope = diContainer.scope
            var found = scope.instances.firstOrNull { it is AppConfig }
            if (found == null) {
                found = scope.factories[AppConfig::class]?.invoke()
                    ?: throw DependencyNotFoundException(
                        DependencyScope.notFoundMessage(AppConfig::class.qualifiedName)
                    )
                scope.instances.add(found)
            }
            // A factory result that is not an AppConfig also throws here, and runCatching then
            // falls back to the combined scope.
            found as? AppConfig
                ?: throw DependencyNotFoundException(
                    DependencyScope.notFoundMessage(AppConfig::class.qualifiedName)
                )
        }.getOrElse {
            // The container's own scope failed, so resolve from a combined scope instead
            val recovery = FlowCombiner.combine(diContainer, diContainer)
            var found = recovery.instances.firstOrNull { it is AppConfig }
            if (found == null) {
                found = recovery.factories[AppConfig::class]?.invoke()
                    ?: throw DependencyNotFoundException(DependencyErrors.missingMessage(AppConfig::class.java))
                recovery.instances.add(found)
            }
            found as? AppConfig
                ?: throw DependencyNotFoundException(DependencyErrors.missingMessage(AppConfig::class.java))
        }
        return AppConfigHolder(config)
    }
}

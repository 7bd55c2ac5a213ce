/*
 * Builds an ElkTreeVisitor from a single AppConfig resolved out of a DiContainer, using the same
 * two-stage lookup as ContainerDependenciesProvider: first scope.container, then the container
 * from FlowCombiner.combine(scope, scope) if the first attempt throws.
 */
package org.koin.generated.DefaultKy

import logging.DebugLog
import org.koin.generated.DefaultKy.AppConfig
import org.koin.generated.DefaultKy.ElkTreeVisitor

class DependencyHolderFactory(private val scope: DiContainer) : () -> ElkTreeVisitor {
    
    override fun invoke(): ElkTreeVisitor {
        // Зависимость ищется среди созданных экземпляров, иначе создаётся фабрикой и сохраняется;
        // при ошибке поиск повторяется в реестре, полученном через FlowCombiner
        DebugLog.v("Запрошена зависимость с добавлением в контейнер - ", AppConfig::class, "DI CONTAINER")
        // An AppConfig already in registeredKeys is reused, so repeated invokes share one instance
        // per container. A factory result is stored before the as? check.
        val appConfig = runCatching {
            val container = scope.container
            (container.registeredKeys.firstOrNull { key -> key is AppConfig }
                ?: (container.factories[AppConfig::class]?.invoke()
                    ?: throw DependencyNotFoundException(ServiceRegistry.missingServiceMessage(AppConfig::class.simpleName)))
                    .also { created -> container.registeredKeys.add(created) }) as? AppConfig
                ?: throw DependencyNotFoundException(ServiceRegistry.missingServiceMessage(AppConfig::class.simpleName))
        }.getOrElse {
            // If this fallback also fails, the DependencyNotFoundException escapes invoke and no
            // ElkTreeVisitor is built.
            val container = FlowCombiner.combine(scope, scope)
            (container.registeredKeys.firstOrNull { key -> key is AppConfig }
                ?: (container.factories[AppConfig::class]?.invoke()
                    ?: throw DependencyNotFoundException(ClassNames.simpleNameOf(AppConfig::class.java)))
                    .also { created -> container.registeredKeys.add(created) }) as? AppConfig
                ?: throw DependencyNotFoundException(ClassNames.simpleNameOf(AppConfig::class.java))
        }
        
        return ElkTreeVisitor(appConfig)
    }
}

/*
 * Resolves a ConfigService from a newly created container. The first instance in the scope that is
 * a ConfigService wins; otherwise the factory registered under ConfigService::class builds one,
 * which is then cached. If that attempt throws, the lookup repeats in the scope FlowCombiner
 * builds from the container, and failures there escape as NoDefinitionException.
 */
package org.koin.generated.DefaultKy

import logging.DebugLog

class DependencyResolver10 : () -> ConfigService {
    override fun invoke(): ConfigService {
        val container = ContainerFactory.create()
        DebugLog.v("Запрошена зависимость с добавлением в контейнер - ${ConfigService::class}", "DI CONTAINER")
        // runCatching also traps exceptions thrown by scopeOf or by the factory itself, so any of
        // them sends control to the second attempt.
        val result = runCatching {
            val scope = DiContainer.scopeOf(container)
            val found = scope.instances.firstOrNull { it is ConfigService } ?: run {
                val factory = scope.factories[ConfigService::class]
                val created = factory?.invoke()
                    ?: throw NoDefinitionException(DiAccess.noDefinitionMessage(ConfigService::class.simpleName))
                // After the add, the firstOrNull search returns this instance on a later lookup in
                // the same scope.
                scope.instances.add(created)
                created
            }
            found as? ConfigService
                ?: throw NoDefinitionException(DiAccess.noDefinitionMessage(ConfigService::class.simpleName))
        }
        if (result.exceptionOrNull() != null) {
            // Lookup failed, retry in the scope combined from the container
            val scope = FlowCombiner.combine(container, container)
            val found = scope.instances.firstOrNull { it is ConfigService } ?: run {
                val factory = scope.factories[ConfigService::class]
                val created = factory?.invoke()
                    ?: throw NoDefinitionException(ServiceRegistry.missingServiceMessage(ConfigService::class.java))
                scope.instances.add(created)
                created
            }
            return found as? ConfigService
                ?: throw NoDefinitionException(ServiceRegistry.missingServiceMessage(ConfigService::class.java))
        }
        return result.getOrThrow()
    }
}

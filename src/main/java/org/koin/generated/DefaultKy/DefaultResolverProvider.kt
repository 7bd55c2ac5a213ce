/*
 * Resolves a ConfigService2 for the current DiLogger scope. It reuses an instance already in the
 * scope's container, or runs the factory registered for the class and caches the result. If that
 * attempt throws for any reason, the same lookup runs on the container that FlowCombiner.combine
 * builds from the scope paired with itself. A miss there raises NoDefinitionException.
 */
package org.koin.generated.DefaultKy

import d5.a_2

object DefaultResolverProvider : () -> ConfigService2 {
    override fun invoke(): ConfigService2 {
        val scope = DiLogger.current()
        a_2.v("Запрошена зависимость с добавлением в контейнер - ", ConfigService2::class, "DI CONTAINER", null, 12)
        // The scope's own container is tried first; on failure the combined container is used.
        val result = runCatching {
            val diContainer = scope.diContainer
            val instance = diContainer.instances.firstOrNull { it is ConfigService2 } ?: run {
                val created = diContainer.factories[ConfigService2::class]?.invoke()
                    ?: throw NoDefinitionException(DiContainer.missingMessage(ConfigService2::class.simpleName))
                // The new object is cached before the type check, so later calls find it through
                // firstOrNull instead of running the factory again.
                diContainer.instances.add(created)
                created
            }
            instance as? ConfigService2
                ?: throw NoDefinitionException(DiContainer.missingMessage(ConfigService2::class.simpleName))
        }
        if (result.exceptionOrNull() != null) {
            val diContainer = FlowCombiner.combine(scope, scope)
            val instance = diContainer.instances.firstOrNull { it is ConfigService2 } ?: run {
                val created = diContainer.factories[ConfigService2::class]?.invoke()
                    ?: throw NoDefinitionException(DefinitionMessages.forClass(ConfigService2::class.java))
                diContainer.instances.add(created)
                created
            }
            return instance as? ConfigService2
                ?: throw NoDefinitionException(DefinitionMessages.forClass(ConfigService2::class.java))
        }
        return result.getOrThrow()
    }
}

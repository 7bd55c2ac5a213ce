/*
 * Resolves an AuthInitializer with the same two-stage lookup. An instance already in the registry
 * wins; otherwise the factory registered under AuthInitializer::class builds one, which is
 * appended to the instances list. The direct attempt against container.registry is wrapped in
 * runCatching. Only its failure triggers the lookup in FlowCombiner.combine's registry, where
 * errors are thrown instead of captured.
 */
package sid.sdk.init

import logging.DebugLog
import org.koin.generated.DefaultKy.AuthInitializer
import org.koin.generated.DefaultKy.ClassNames
import org.koin.generated.DefaultKy.ContainerFactory
import org.koin.generated.DefaultKy.DependencyRegistry
import org.koin.generated.DefaultKy.FlowCombiner
import org.koin.generated.DefaultKy.NoDefinitionException

object DefaultDependencyTwo : () -> AuthInitializer {
    override fun invoke(): AuthInitializer {
        val container = ContainerFactory.create()
        val clazz = AuthInitializer::class
        DebugLog.v("Запрошена зависимость с добавлением в контейнер - ", clazz, "DI CONTAINER")
        // Any exception in this block, including a missing factory mapping for the type, is held
        // in result1 instead of escaping.
        val result1 = runCatching {
            val registry = container.registry
            var instance: Any? = registry.instances.firstOrNull { it is AuthInitializer }
            if (instance == null) {
                val factory = registry.factories[AuthInitializer::class] as (() -> Any?)?
                instance = factory?.invoke()
                    ?: throw NoDefinitionException(
                        DependencyRegistry.noDefinitionMessage(AuthInitializer::class.simpleName)
                    )
                registry.instances.add(instance)
            }
            // A factory may return an object of another type, and the safe cast turns that into
            // the same no-definition error as a missing factory.
            instance as? AuthInitializer
                ?: throw NoDefinitionException(
                    DependencyRegistry.noDefinitionMessage(AuthInitializer::class.simpleName)
                )
        }
        // Retry the lookup in a combined registry when the direct one fails
        if (result1.exceptionOrNull() != null) {
            val registry = FlowCombiner.combine(container, container)
            var instance: Any? = registry.instances.firstOrNull { it is AuthInitializer }
            if (instance == null) {
                val factory = registry.factories[AuthInitializer::class] as (() -> Any?)?
                instance = factory?.invoke()
                    ?: throw NoDefinitionException(ClassNames.simpleNameOf(AuthInitializer::class.java))
                registry.instances.add(instance)
            }
            // No runCatching surrounds this code, so a failed cast ends the call with
            // NoDefinitionException.
            return instance as? AuthInitializer
                ?: throw NoDefinitionException(ClassNames.simpleNameOf(AuthInitializer::class.java))
        }
        return result1.getOrThrow()
    }
}

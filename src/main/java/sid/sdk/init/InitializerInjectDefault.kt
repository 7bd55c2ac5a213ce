/*
 * Resolves the AuthInitializer from the DI container. The first attempt looks for an existing
 * AuthInitializer instance in the container's registry. If there is none, it calls the registered
 * factory and caches the new object in registry.instances, so later calls reuse it. If that
 * attempt throws for any reason, the same lookup is repeated once against a registry from
 * RegistryFactory.create. Failures of the second attempt are not caught and reach the caller.
 */
package sid.sdk.init

import logging.DebugLog
import org.koin.generated.DefaultKy.AuthInitializer
import org.koin.generated.DefaultKy.ClassNames
import org.koin.generated.DefaultKy.ContainerFactory
import org.koin.generated.DefaultKy.NoDefinitionException
import org.koin.generated.DefaultKy.RegistryFactory
import org.koin.generated.DefaultKy.ServiceRegistry

object InitializerInjectDefault : () -> AuthInitializer {
    override fun invoke(): AuthInitializer {
        val container = ContainerFactory.getContainer()
        DebugLog.v(
            "\u0417\u0430\u043f\u0440\u043e\u0448\u0435\u043d\u0430 \u0437\u0430\u0432\u0438\u0441\u0438\u043c\u043e\u0441\u0442\u044c \u0441 \u0434\u043e\u0431\u0430\u0432\u043b\u0435\u043d\u0438\u0435\u043c \u0432 \u043a\u043e\u043d\u0442\u0435\u0439\u043d\u0435\u0440 - ",
            AuthInitializer::class,
            "DI CONTAINER"
        )
        val result = runCatching {
            val registry = container.registry
            // instances is searched by type, so any object that is an AuthInitializer, including a
            // subclass, matches before the factory map is consulted.
            val instance = registry.instances.firstOrNull { it is AuthInitializer }
                ?: (registry.factories[AuthInitializer::class]?.invoke()
                    ?: throw NoDefinitionException(
                        ServiceRegistry.noDefinitionMessage(AuthInitializer::class.qualifiedName)
                    ))
                    .also { registry.instances.add(it) }
            // A factory result that is not an AuthInitializer has already been added to instances
            // by the time this cast rejects it.
            instance as? AuthInitializer
                ?: throw NoDefinitionException(
                    ServiceRegistry.noDefinitionMessage(AuthInitializer::class.qualifiedName)
                )
        }
        // The container lookup failed: resolve again through a freshly created registry
        if (result.exceptionOrNull() != null) {
            val registry = RegistryFactory.create(container, container)
            val instance = registry.instances.firstOrNull { it is AuthInitializer }
                ?: (registry.factories[AuthInitializer::class]?.invoke()
                    ?: throw NoDefinitionException(ClassNames.simpleNameOf(AuthInitializer::class.java)))
                    .also { registry.instances.add(it) }
            return instance as? AuthInitializer
                ?: throw NoDefinitionException(ClassNames.simpleNameOf(AuthInitializer::class.java))
        }
        // This line is reached only when the first attempt succeeded, so getOrThrow() just unwraps
        // the instance.
        return result.getOrThrow()
    }
}

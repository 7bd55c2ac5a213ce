/*
 * Resolves an AuthInitializer through the registry of the container returned by
 * ContainerFactory.create(). A cached instance of that type is reused; otherwise the factory
 * registered for the class builds one, which is then cached. If this first attempt throws
 * anything, including a missing definition, the same lookup is repeated on the registry that
 * FlowCombiner.combine builds from the container, and a failure there reaches the caller.
 */
package sid.sdk.init

import logging.DebugLog
import org.koin.generated.DefaultKy.AuthInitializer
import org.koin.generated.DefaultKy.ClassNames
import org.koin.generated.DefaultKy.ContainerFactory
import org.koin.generated.DefaultKy.NoDefinitionException
import org.koin.generated.DefaultKy.FlowCombiner
import org.koin.generated.DefaultKy.ServiceRegistry

object EventsDependencyLookup : () -> AuthInitializer {

    override operator fun invoke(): AuthInitializer {
        val container = ContainerFactory.create()
        DebugLog.v(
            "\u0417\u0430\u043f\u0440\u043e\u0448\u0435\u043d\u0430 \u0437\u0430\u0432\u0438\u0441\u0438\u043c\u043e\u0441\u0442\u044c \u0441 \u0434\u043e\u0431\u0430\u0432\u043b\u0435\u043d\u0438\u0435\u043c \u0432 \u043a\u043e\u043d\u0442\u0435\u0439\u043d\u0435\u0440 - ",
            AuthInitializer::class,
            "DI CONTAINER"
        )
        // Сначала ищем в реестре контейнера, при ошибке - в реестре, полученном через RegistryLocator
        return runCatching {
            val registry = container.registry
            // The first cached object that is an AuthInitializer wins. The factory runs only when
            // none is found, and its result is added to instances so that a later lookup in this
            // registry finds it.
            val instance = registry.instances.firstOrNull { it is AuthInitializer }
                ?: (registry.factories[AuthInitializer::class]?.invoke()
                    ?: throw NoDefinitionException(
                        ServiceRegistry.missingServiceMessage(AuthInitializer::class.qualifiedName)
                    )).also { registry.instances.add(it) }
            instance as? AuthInitializer
                ?: throw NoDefinitionException(
                    ServiceRegistry.missingServiceMessage(AuthInitializer::class.qualifiedName)
                )
        }.getOrElse {
            // Entered on any Throwable from the block above; errors here cite the simple class
            // name rather than the qualified one.
            val registry = FlowCombiner.combine(container, container)
            val instance = registry.instances.firstOrNull { it is AuthInitializer }
                ?: (registry.factories[AuthInitializer::class]?.invoke()
                    ?: throw NoDefinitionException(
                        ClassNames.simpleNameOf(AuthInitializer::class.java)
                    )).also { registry.instances.add(it) }
            instance as? AuthInitializer
                ?: throw NoDefinitionException(ClassNames.simpleNameOf(AuthInitializer::class.java))
        }
    }
}

/*
 * Resolves a DependencyB2 in two tries: first from the registry of the container given by
 * ContainerFactory.create(), then, if that throws for any reason, from the registry
 * FlowCombiner.combine returns for the same container. Each try reuses a cached DependencyB2 or,
 * failing that, calls the factory registered under DependencyB2::class and caches the product. An
 * exception in the second try propagates.
 */
package sid.sdk.init

import logging.DebugLog
import org.koin.generated.DefaultKy.ClassNames
import org.koin.generated.DefaultKy.ContainerFactory
import org.koin.generated.DefaultKy.DependencyB2
import org.koin.generated.DefaultKy.NoDefinitionException
import org.koin.generated.DefaultKy.FlowCombiner
import org.koin.generated.DefaultKy.ServiceRegistry

object InitializerDependencyLookup : () -> DependencyB2 {

    override operator fun invoke(): DependencyB2 {
        val container = ContainerFactory.create()
        DebugLog.v(
            "\u0417\u0430\u043f\u0440\u043e\u0448\u0435\u043d\u0430 \u0437\u0430\u0432\u0438\u0441\u0438\u043c\u043e\u0441\u0442\u044c \u0441 \u0434\u043e\u0431\u0430\u0432\u043b\u0435\u043d\u0438\u0435\u043c \u0432 \u043a\u043e\u043d\u0442\u0435\u0439\u043d\u0435\u0440 - ",
            DependencyB2::class,
            "DI CONTAINER"
        )
        // Сначала ищем в реестре контейнера, при ошибке - в реестре, полученном через RegistryLocator
        return runCatching {
            val registry = container.registry
            // A factory result is cached before its type is checked below, so an object of another
            // type stays in instances even though this call then throws.
            val instance = registry.instances.firstOrNull { it is DependencyB2 }
                ?: (registry.factories[DependencyB2::class]?.invoke()
                    ?: throw NoDefinitionException(
                        ServiceRegistry.missingServiceMessage(DependencyB2::class.qualifiedName)
                    )).also { registry.instances.add(it) }
            instance as? DependencyB2
                ?: throw NoDefinitionException(
                    ServiceRegistry.missingServiceMessage(DependencyB2::class.qualifiedName)
                )
        }.getOrElse {
            // runCatching catches every Throwable, so this path also runs when the first registry
            // has no definition. Its exception message uses ClassNames.simpleNameOf instead of the
            // qualified name.
            val registry = FlowCombiner.combine(container, container)
            val instance = registry.instances.firstOrNull { it is DependencyB2 }
                ?: (registry.factories[DependencyB2::class]?.invoke()
                    ?: throw NoDefinitionException(
                        ClassNames.simpleNameOf(DependencyB2::class.java)
                    )).also { registry.instances.add(it) }
            instance as? DependencyB2
                ?: throw NoDefinitionException(ClassNames.simpleNameOf(DependencyB2::class.java))
        }
    }
}

/*
 * Resolves the StandStorage used by login code. Each call gets a key from
 * ContainerFactory.create() and logs the request. It then searches the key's registry: cached
 * instances first, then the factory for StandStorage, whose result is cached so that later calls
 * find it. Any failure is caught, and the same search runs on FlowCombiner.combine(containerKey,
 * containerKey), whose exceptions reach the caller.
 */
package sid.sdk.init

import logging.DebugLog
import org.koin.generated.DefaultKy.ContainerFactory
import org.koin.generated.DefaultKy.FlowCombiner
import org.koin.generated.DefaultKy.NoDefinitionException
import org.koin.generated.DefaultKy.ServiceRegistry
import org.koin.generated.DefaultKy.StandStorage
import org.koin.generated.DefaultKy.missingDefinitionMessage

/**
 * Достаёт [StandStorage] из контейнера, создавая экземпляр при первом запросе. Если это не удалось,
 * повторяет поиск в запасном контейнере.
 */
internal object LoginDependencyLookup : () -> StandStorage {
    override operator fun invoke(): StandStorage {
        val containerKey = ContainerFactory.create()
        DebugLog.v("Запрошена зависимость с добавлением в контейнер - ", StandStorage::class, "DI CONTAINER")
        // runCatching catches every Throwable, so the fallback also runs when the factory is
        // missing or throws, not only when the cast fails.
        return runCatching {
            val container = containerKey.registry
            val found = container.instances.firstOrNull { it is StandStorage }
                ?: ((container.factories[StandStorage::class] as (() -> Any?)?)?.invoke()
                    ?: throw NoDefinitionException(ServiceRegistry.missingServiceMessage(StandStorage::class.qualifiedName)))
                    .also { container.instances.add(it) }
            // Only a factory result can fail this cast, because cached matches were already
            // filtered with is, and that result has already been added to instances by this point.
            found as? StandStorage
                ?: throw NoDefinitionException(ServiceRegistry.missingServiceMessage(StandStorage::class.qualifiedName))
        }.getOrElse {
            val container = FlowCombiner.combine(containerKey, containerKey)
            val found = container.instances.firstOrNull { it is StandStorage }
                ?: ((container.factories[StandStorage::class] as (() -> Any?)?)?.invoke()
                    ?: throw NoDefinitionException(missingDefinitionMessage(StandStorage::class.java)))
                    .also { container.instances.add(it) }
            found as? StandStorage
                ?: throw NoDefinitionException(missingDefinitionMessage(StandStorage::class.java))
        }
    }
}

/*
 * Resolves StandStorage for settings code with the same steps as LoginDependencyLookup. It gets a
 * key, logs the request, searches cached instances, then calls the factory and caches its result.
 * On any exception it falls back to the combined container.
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
internal object SettingsDependencyLookup : () -> StandStorage {
    override operator fun invoke(): StandStorage {
        val containerKey = ContainerFactory.create()
        DebugLog.v("Запрошена зависимость с добавлением в контейнер - ", StandStorage::class, "DI CONTAINER")
        // Errors in this path use ServiceRegistry.missingServiceMessage with the qualified name,
        // and they never escape, because getOrElse replaces them with the fallback result.
        return runCatching {
            val container = containerKey.registry
            // The factory is invoked only when no cached instance matches, so once created, the
            // object is returned from instances on later calls.
            val found = container.instances.firstOrNull { it is StandStorage }
                ?: ((container.factories[StandStorage::class] as (() -> Any?)?)?.invoke()
                    ?: throw NoDefinitionException(ServiceRegistry.missingServiceMessage(StandStorage::class.qualifiedName)))
                    .also { container.instances.add(it) }
            found as? StandStorage
                ?: throw NoDefinitionException(ServiceRegistry.missingServiceMessage(StandStorage::class.qualifiedName))
        }.getOrElse {
            // The fallback is not wrapped, so any factory error, or a NoDefinitionException built
            // from missingDefinitionMessage(StandStorage::class.java), propagates to the caller.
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

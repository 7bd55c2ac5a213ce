/*
 * Builds a FeatureFlags from an AppDialogDependency and a RemoteDataSource taken from the DI
 * container. Each dependency goes through resolve, which reuses a stored instance or else builds
 * one with the registered factory and stores it. If anything in that attempt on the primary
 * container throws, resolve retries once on the container returned by FlowCombiner.combine.
 */
package org.koin.generated.DefaultKy

import logging.DebugLog

/** Создаёт FeatureFlags из зависимостей DI-контейнера */
class DependencyPairResolver(val container: DiLogger) :
    () -> FeatureFlags {

    /** Получение экземпляра FeatureFlags */
    override fun invoke(): FeatureFlags {
        // Resolved in this order, so a throw here stops before RemoteDataSource is looked up.
        val dialogDependency = resolve<AppDialogDependency>()
        val remoteDataSource = resolve<RemoteDataSource>()
        return FeatureFlags(dialogDependency, remoteDataSource)
    }

    /** Ищет готовый экземпляр в контейнере, иначе создаёт его фабрикой и сохраняет */
    private inline fun <reified T : Any> resolve(): T {
        DebugLog.v(
            "Запрошена зависимость с добавлением в контейнер - ",
            T::class,
            "DI CONTAINER"
        )

        // Any exception inside, including one thrown by a factory, is captured here rather than
        // propagated.
        val primary = runCatching {
            val diContainer = DiLogger.containerOf(container)
            var instance: Any? = DiContainer.instancesOf(diContainer).firstOrNull { it is T }
            if (instance == null) {
                instance = DiContainer.factoriesOf(diContainer)[T::class]?.invoke()
                    ?: throw DependencyNotFoundException(DiContainer.missingMessage(T::class.qualifiedName))
                // Stored so that later lookups of the same type reuse this instance instead of
                // calling the factory again.
                DiContainer.instancesOf(diContainer).add(instance)
            }
            instance as? T
                ?: throw DependencyNotFoundException(DiContainer.missingMessage(T::class.qualifiedName))
        }
        if (primary.exceptionOrNull() == null) {
            return primary.getOrThrow()
        }

        // Основной контейнер не справился: повтор через запасной контейнер
        val fallback = FlowCombiner.combine(container, container)
        var instance: Any? = DiContainer.instancesOf(fallback).firstOrNull { it is T }
        if (instance == null) {
            // A failure here is not caught, so it leaves invoke carrying the fallback's message.
            instance = DiContainer.factoriesOf(fallback)[T::class]?.invoke()
                ?: throw DependencyNotFoundException(DiAccess.describe(T::class.java))
            DiContainer.instancesOf(fallback).add(instance)
        }
        return instance as? T
            ?: throw DependencyNotFoundException(DiAccess.describe(T::class.java))
    }
}

package org.koin.generated.DefaultKy

import logging.DebugLog

/**
 * Фабрика, оборачивающая разрешённый [AnalyticsService] в [ServiceWrapper].
 *
 * @property container Экземпляр `DiLogger`, в котором будет разрешаться зависимость.
 */
class ResolveWrapperDependency(
    val container: DiLogger
) : () -> ServiceWrapper {
    override fun invoke(): ServiceWrapper {
        DebugLog.v(
            message = "Запрошена зависимость с добавлением в контейнер - ",
            emitter = AnalyticsService::class,
            tag = "DI CONTAINER"
        )
        // Попытка разрешить `AnalyticsService` в контейнере
        val result = runCatching {
            // Any exception here, including one from the factory, ends up in the Result rather
            // than being thrown.
            val rootContainer = DiLogger.getContainer(container)
            // Сначала ищем уже созданный экземпляр нужного типа
            var existing: Any? = DiContainer.getInstances(rootContainer).firstOrNull { it is AnalyticsService }
            if (existing == null) {
                // Иначе создаём его фабрикой и запоминаем в контейнере
                val factory = DiContainer.getFactories(rootContainer)[AnalyticsService::class] as (() -> Any?)?
                existing = factory?.invoke()
                    ?: throw NoDefinitionException(DiContainer.missingDefinitionMessage(AnalyticsService::class.simpleName))
                // Caching the instance means later calls find it in the list and skip the factory.
                DiContainer.getInstances(rootContainer).add(existing)
            }
            // Если тип не тот → бросаем NoDefinitionException (она попадает в Result)
            existing as? AnalyticsService ?: throw NoDefinitionException(
                DiContainer.missingDefinitionMessage(AnalyticsService::class.simpleName)
            )
        }

        // On success the resolved service is wrapped as is. On failure the same lookup is retried
        // in the combined scope outside runCatching, so its exceptions reach the caller.
        return if (result.isSuccess) {
            // Если объект найден → просто оборачиваем его
            ServiceWrapper(result.getOrThrow())
        } else {
            // Иначе повторяем поиск в объединённом контейнере
            val fallbackScope = FlowCombiner.combine(container, container)
            // The first matching instance in list order is taken when several exist.
            var newInstance: Any? = DiContainer.getInstances(fallbackScope).firstOrNull { it is AnalyticsService }
            if (newInstance == null) {
                val factory = DiContainer.getFactories(fallbackScope)[AnalyticsService::class] as (() -> Any?)?
                newInstance = factory?.invoke()
                    ?: throw NoDefinitionException(ServiceRegistry.missingServiceMessage(AnalyticsService::class.java))
                DiContainer.getInstances(fallbackScope).add(newInstance)
            }
            // Every call builds a new ServiceWrapper, even when the wrapped service is a cached
            // instance.
            ServiceWrapper(
                newInstance as? AnalyticsService
                    ?: throw NoDefinitionException(ServiceRegistry.missingServiceMessage(AnalyticsService::class.java))
            )
        }
    }
}

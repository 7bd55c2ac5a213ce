package org.koin.generated.DefaultKy

import logging.DebugLog

/**
 * Лямбда‑«binder», разрешающая [AppDialogDependency]:
 *   - сначала ищет экземпляр в контейнере текущего [DiLogger] или создаёт его зарегистрированной фабрикой;
 *   - при ошибке повторяет поиск в объединённом контейнере и бросает [NoDefinitionException],
 *     если сервис так и не найден.
 */
object ResolveI1Dependency : () -> AppDialogDependency {
    override fun invoke(): AppDialogDependency {
        val defaultLogger = DiLogger.INSTANCE

        // Создаём «фабрику контейнера»
        val container = ContainerFactory.create()

        DebugLog.v(
            message = "Запрошена зависимость с добавлением в контейнер - ",
            emitter = AppDialogDependency::class,
            tag = "DI CONTAINER"
        )
        // Every exception in this block, the factory's included, is captured in the Result and
        // sends resolution to the fallback path below.
        val result: Result<AppDialogDependency> = runCatching {
            val scope = DiLogger.getContainer(container)
            // Сначала ищем уже созданный экземпляр нужного типа
            var instance: Any? = DiContainer.getInstances(scope).firstOrNull { it is AppDialogDependency }
            if (instance == null) {
                // Иначе создаём его фабрикой и запоминаем в контейнере
                val factory = DiContainer.getFactories(scope)[AppDialogDependency::class] as (() -> Any?)?
                instance = factory?.invoke()
                    ?: throw NoDefinitionException(DiContainer.missingDefinitionMessage(AppDialogDependency::class.simpleName))
                // Stored so repeated resolutions in this scope reuse the object instead of calling
                // the factory again. A null factory result has already thrown, so null is never
                // added.
                DiContainer.getInstances(scope).add(instance)
            }
            // Если тип не тот → «бросаем» NoDefinitionException (она попадает в Result)
            instance as? AppDialogDependency
                ?: throw NoDefinitionException(DiContainer.missingDefinitionMessage(AppDialogDependency::class.simpleName))
        }

        // При ошибке повторяем поиск в объединённом контейнере
        if (result.isFailure) {
            // Errors from this retry are not caught and go straight to the caller.
            val fallbackScope = FlowCombiner.combine(container, container)
            // With several matching instances, the earliest in the list is used.
            var instance: Any? = DiContainer.getInstances(fallbackScope).firstOrNull { it is AppDialogDependency }
            if (instance == null) {
                val factory = DiContainer.getFactories(fallbackScope)[AppDialogDependency::class] as (() -> Any?)?
                instance = factory?.invoke()
                    ?: throw NoDefinitionException(ServiceRegistry.missingServiceMessage(AppDialogDependency::class.java))
                DiContainer.getInstances(fallbackScope).add(instance)
            }
            return instance as? AppDialogDependency
                ?: throw NoDefinitionException(ServiceRegistry.missingServiceMessage(AppDialogDependency::class.java))
        }

        // The first attempt succeeded if execution reaches this point.
        return result.getOrThrow()
    }
}

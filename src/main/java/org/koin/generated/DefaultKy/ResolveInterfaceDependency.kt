package org.koin.generated.DefaultKy

import logging.DebugLog

/**
 * Лямбда‑«binder», разрешающая [ElkNavigationHandler]:
 *   - сначала ищет экземпляр в контейнере текущего [DiLogger] или создаёт его зарегистрированной фабрикой;
 *   - при ошибке повторяет поиск в объединённом контейнере и бросает [NoDefinitionException],
 *     если сервис так и не найден.
 */
object ResolveInterfaceDependency : () -> ElkNavigationHandler {
    override fun invoke(): ElkNavigationHandler {
        val defaultLogger = DiLogger.INSTANCE

        // Создаём «фабрику контейнера»
        val container = ContainerFactory.create()

        DebugLog.v(
            message = "Запрошена зависимость с добавлением в контейнер - ",
            emitter = ElkNavigationHandler::class,
            tag = "DI CONTAINER"
        )
        // runCatching turns any exception in this block, including one thrown by the registered
        // factory, into a failed Result. A failure sends resolution to the fallback below instead
        // of propagating.
        val result: Result<ElkNavigationHandler> = runCatching {
            val scope = DiLogger.getContainer(container)
            // Сначала ищем уже созданный экземпляр нужного типа
            var instance: Any? = DiContainer.getInstances(scope).firstOrNull { it is ElkNavigationHandler }
            if (instance == null) {
                // Иначе создаём его фабрикой и запоминаем в контейнере
                val factory = DiContainer.getFactories(scope)[ElkNavigationHandler::class] as (() -> Any?)?
                instance = factory?.invoke()
                    ?: throw NoDefinitionException(DiContainer.missingDefinitionMessage(ElkNavigationHandler::class.simpleName))
                // The created object is stored so later lookups find it before calling the factory
                // again. A null factory result throws first, so nothing is stored.
                DiContainer.getInstances(scope).add(instance)
            }
            // Если тип не тот → «бросаем» NoDefinitionException (она попадает в Result)
            instance as? ElkNavigationHandler
                ?: throw NoDefinitionException(DiContainer.missingDefinitionMessage(ElkNavigationHandler::class.simpleName))
        }

        // При ошибке повторяем поиск в объединённом контейнере
        if (result.isFailure) {
            // The fallback runs outside runCatching, so a NoDefinitionException or a factory
            // exception reaches the caller.
            val fallbackScope = FlowCombiner.combine(container, container)
            // If several stored instances match the type, the first in list order is returned.
            var instance: Any? = DiContainer.getInstances(fallbackScope).firstOrNull { it is ElkNavigationHandler }
            if (instance == null) {
                val factory = DiContainer.getFactories(fallbackScope)[ElkNavigationHandler::class] as (() -> Any?)?
                instance = factory?.invoke()
                    ?: throw NoDefinitionException(ServiceRegistry.missingServiceMessage(ElkNavigationHandler::class.java))
                DiContainer.getInstances(fallbackScope).add(instance)
            }
            return instance as? ElkNavigationHandler
                ?: throw NoDefinitionException(ServiceRegistry.missingServiceMessage(ElkNavigationHandler::class.java))
        }

        // Reached only when the first attempt succeeded.
        return result.getOrThrow()
    }
}

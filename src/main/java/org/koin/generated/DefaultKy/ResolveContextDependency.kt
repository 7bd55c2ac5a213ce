package org.koin.generated.DefaultKy

import android.content.Context
import logging.DebugLog

/**
 * Лямбда‑«binder», разрешающая [Context]:
 *   - сначала ищет экземпляр в контейнере текущего [DiLogger] или создаёт его зарегистрированной фабрикой;
 *   - при ошибке повторяет поиск в объединённом контейнере и бросает [NoDefinitionException],
 *     если сервис так и не найден.
 */
object ResolveContextDependency : () -> Context {
    override fun invoke(): Context {
        val defaultLogger = DiLogger.INSTANCE

        // Создаём «фабрику контейнера»
        val container = ContainerFactory.create()

        DebugLog.v(
            message = "Запрошена зависимость с добавлением в контейнер - ",
            emitter = Context::class,
            tag = "DI CONTAINER"
        )
        // Any exception inside, including one from the factory, becomes a failed Result and
        // triggers the fallback lookup rather than escaping.
        val result: Result<Context> = runCatching {
            val scope = DiLogger.getContainer(container)
            // Сначала ищем уже созданный экземпляр нужного типа
            var instance: Any? = DiContainer.getInstances(scope).firstOrNull { it is Context }
            if (instance == null) {
                // Иначе создаём его фабрикой и запоминаем в контейнере
                val factory = DiContainer.getFactories(scope)[Context::class] as (() -> Any?)?
                instance = factory?.invoke()
                    ?: throw NoDefinitionException(DiContainer.missingDefinitionMessage(Context::class.simpleName))
                // Caching the new object here lets the next lookup return it without invoking the
                // factory again.
                DiContainer.getInstances(scope).add(instance)
            }
            // Если тип не тот → «бросаем» NoDefinitionException (она попадает в Result)
            instance as? Context
                ?: throw NoDefinitionException(DiContainer.missingDefinitionMessage(Context::class.simpleName))
        }

        // При ошибке повторяем поиск в объединённом контейнере
        if (result.isFailure) {
            // Unlike the first attempt, this path is not wrapped, so its exceptions propagate to
            // the caller.
            val fallbackScope = FlowCombiner.combine(container, container)
            // When more than one stored instance matches, the first one stored wins.
            var instance: Any? = DiContainer.getInstances(fallbackScope).firstOrNull { it is Context }
            if (instance == null) {
                val factory = DiContainer.getFactories(fallbackScope)[Context::class] as (() -> Any?)?
                instance = factory?.invoke()
                    ?: throw NoDefinitionException(ServiceRegistry.missingServiceMessage(Context::class.java))
                DiContainer.getInstances(fallbackScope).add(instance)
            }
            return instance as? Context
                ?: throw NoDefinitionException(ServiceRegistry.missingServiceMessage(Context::class.java))
        }

        // Only the success case gets here.
        return result.getOrThrow()
    }
}

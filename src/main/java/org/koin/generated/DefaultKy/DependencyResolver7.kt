/*
 * Resolves a DependencyB2 from the container for a newly created id. It reuses the first
 * registered key that is a DependencyB2, or else creates one from the factory registered for that
 * class and records it. If any step throws, the same lookup runs against FlowCombiner.combine(id,
 * id). A missing factory, a null result or a wrong type raises NoDefinitionException, and in the
 * fallback that exception reaches the caller.
 */
package org.koin.generated.DefaultKy

import logging.DebugLog

/**
 * Разрешитель зависимости DependencyB2
 * Ищет сервис в контейнере, а при ошибке — в объединённом контейнере
 */
object DependencyResolver7 : Function0<Any?> {
    override fun invoke(): Any? {
        val id = ContainerFactory.create()

        // Логируем запрос на добавление сервиса в контейнер
        DebugLog.v(
            "Запрошена зависимость с добавлением в контейнер - ",
            DependencyB2::class,
            "DI CONTAINER",
            null,
            12
        )

        // Пытаемся получить сервис
        return try {
            // Any Throwable from here to the end of the try block, including the
            // NoDefinitionException below, sends control to the combined-container lookup.
            val container = DiLogger.getContainer(id)

            val cached = ServiceRegistry.getRegisteredKeys(container)
                .firstOrNull { it is DependencyB2 }

            if (cached != null) {
                cached as DependencyB2
            } else {
                val factory = ServiceRegistry.getFactories(container)[DependencyB2::class]
                val created = factory?.invoke()
                    ?: throw NoDefinitionException(
                        ServiceRegistry.missingServiceMessage(DependencyB2::class.qualifiedName)
                    )

                ServiceRegistry.getRegisteredKeys(container).add(created)
                created as? DependencyB2
                    ?: throw NoDefinitionException(
                        ServiceRegistry.missingServiceMessage(DependencyB2::class.qualifiedName)
                    )
            }

        } catch (e: Throwable) {

            // Если не получилось, ищем в объединённом контейнере
            val combined = FlowCombiner.combine(id, id)

            val cached2 = ServiceRegistry.getRegisteredKeys(combined)
                .firstOrNull { it is DependencyB2 }

            if (cached2 != null) {
                cached2 as DependencyB2
            } else {
                val factory2 = ServiceRegistry.getFactories(combined)[DependencyB2::class]
                val created2 = factory2?.invoke()
                    ?: throw NoDefinitionException(
                        DiAccess.noDefinitionMessage(DependencyB2::class.java)
                    )

                ServiceRegistry.getRegisteredKeys(combined).add(created2)
                created2 as? DependencyB2
                    ?: throw NoDefinitionException(
                        DiAccess.noDefinitionMessage(DependencyB2::class.java)
                    )
            }
        }
    }
}

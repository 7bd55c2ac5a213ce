/*
 * Builds a ConfigRepository from a Context resolved through the DiContainer given to the
 * constructor. Each call reuses the first registered object that is a Context. If there is none,
 * it creates one with the factory stored under Context::class and appends it to the registered
 * objects. The lookup runs first on the registry from DiContainer.getContainer and, if that
 * attempt throws, again on the registry from createRegistry, and only the second attempt's errors
 * reach the caller.
 */
package org.koin.generated.DefaultKy

import android.content.Context
import kotlin.reflect.KClass
import logging.DebugLog

class ContextProvider2(
    private val container: DiContainer
): Function0<ConfigRepository> {
    /**
     * Only the Context is kept in the registry; every invoke wraps it in a fresh ConfigRepository.
     */
    override fun invoke(): ConfigRepository {
        val diContainer: DiContainer = container
        val className: KClass<Context> = Context::class
        
        DebugLog.v("Запрошена зависимость с добавлением в контейнер - ", className, tag = "DI CONTAINER")
        
        // Every Throwable is caught, including the DependencyNotFoundException thrown in this
        // block, so any failure here leads to the second registry.
        try {
            // Получаем реестр сервисов контейнера
            val diContainerInstance = DiContainer.getContainer(diContainer)
            // The first registered object that is a Context is used, whatever its concrete class.
            val servicesMap = ServiceRegistry.getRegisteredKeys(diContainerInstance)

            // Ищем существующий экземпляр, который является инстансом наследника интерфейса
            var instance = servicesMap.firstOrNull { existingInstance -> 
                val isCompatible = className.java.isInstance(existingInstance)
                isCompatible
            }

            if (instance == null) {

                // Пытаемся получить фабрику сервиса из контейнера
                val serviceFactory = ServiceRegistry.getFactories(diContainerInstance)[className]
                // Factories are looked up by the exact key Context::class, so one registered under
                // a subclass's KClass is not found here.
                if (serviceFactory == null) {
                    throw DependencyNotFoundException(message = ServiceRegistry.missingServiceMessage(className.qualifiedName))
                }

                val newInstance = serviceFactory.invoke()
                    ?: throw DependencyNotFoundException(message = ServiceRegistry.missingServiceMessage(className.qualifiedName))

                // Appending the created Context lets later calls find it in the scan without
                // running the factory again.
                ServiceRegistry.getRegisteredKeys(diContainerInstance).add(newInstance)
                instance = newInstance
            }

            // Проверяем и приводим найденный экземпляр к нужному типу
            if (className.java.isInstance(instance)) {
                @Suppress("UNCHECKED_CAST")
                val _context = instance as Context
                return ConfigRepository(context = _context)
            } else {
                throw DependencyNotFoundException(message = ServiceRegistry.missingServiceMessage(className.qualifiedName))
            }
        } catch (throwable: Throwable) {
            // При любой ошибке ищем зависимость через запасной реестр
        }
        
        
        // Получаем запасной реестр сервисов
        val diContainerInstance = createRegistry(diContainer, diContainer)
        // Errors from this second attempt propagate to the caller with a missingDependencyMessage
        // text.
        val servicesMap = ServiceRegistry.getRegisteredKeys(diContainerInstance)

        // Ищем существующий экземпляр, который является инстансом наследника интерфейса
        var instance = servicesMap.firstOrNull { existingInstance -> 
            val isCompatible = className.java.isInstance(existingInstance)
            isCompatible
        }

        if (instance == null) {

            // Пытаемся получить фабрику сервиса из контейнера
            val serviceFactory = ServiceRegistry.getFactories(diContainerInstance)[className]
            if (serviceFactory == null) {
                throw DependencyNotFoundException(message = missingDependencyMessage(Context::class.java))
            }

            val newInstance = serviceFactory.invoke()
                ?: throw DependencyNotFoundException(message = missingDependencyMessage(Context::class.java))

            ServiceRegistry.getRegisteredKeys(diContainerInstance).add(newInstance)
            instance = newInstance
        }

        // Проверяем и приводим найденный экземпляр к нужному типу
        if (className.java.isInstance(instance)) {
            @Suppress("UNCHECKED_CAST")
            val _context = instance as Context
            return ConfigRepository(context = _context)
        } else {
            throw DependencyNotFoundException(message = missingDependencyMessage(Context::class.java))
        }
    }
}

/*
 * Resolves a TokenProvider on demand as a Function0 singleton. Each call creates a container and
 * scans its registered objects for one that is a TokenProvider. If none is found, it builds one
 * with the factory stored under TokenProvider::class and appends it so later calls reuse it. This
 * runs first on the registry from DiContainer.getContainer and, if that attempt throws anything,
 * again on the registry from createRegistry, whose failures alone reach the caller.
 */
package org.koin.generated.DefaultKy

import kotlin.reflect.KClass
import logging.DebugLog

object ContainerDependencyProvider2 : Function0<TokenProvider> {
    override fun invoke(): TokenProvider {
        val instance: DiContainer = DiContainer.instance
        val container = ContainerFactory.create()
        val diContainer: DiContainer = container
        val className: KClass<TokenProvider> = TokenProvider::class
        
        DebugLog.v("Запрошена зависимость с добавлением в контейнер - ", className, tag = "DI CONTAINER")
        
        // Every Throwable is caught, including the DependencyNotFoundException thrown in this
        // block, so a missing factory, a null result or a failed type check here always leads to
        // the second attempt.
        try {
            // Получаем реестр сервисов контейнера
            val diContainerInstance = DiContainer.getContainer(diContainer)
            // The first registered object that is a TokenProvider wins, so an instance of any
            // implementing class satisfies the request.
            val servicesMap = ServiceRegistry.getRegisteredKeys(diContainerInstance)

            // Ищем существующий экземпляр, который является инстансом наследника интерфейса
            var instance = servicesMap.firstOrNull { existingInstance -> 
                val isCompatible = className.java.isInstance(existingInstance)
                isCompatible
            }

            if (instance == null) {

                // Пытаемся получить фабрику сервиса из контейнера
                val serviceFactory = ServiceRegistry.getFactories(diContainerInstance)[className]
                // Factories are keyed by the exact KClass, so only a factory stored under
                // TokenProvider::class is found here, while the scan above also accepts subclass
                // instances.
                if (serviceFactory == null) {
                    throw DependencyNotFoundException(message = ServiceRegistry.missingServiceMessage(className.qualifiedName))
                }

                val newInstance = serviceFactory.invoke()
                    ?: throw DependencyNotFoundException(message = ServiceRegistry.missingServiceMessage(className.qualifiedName))

                // Appending the new object lets the next invoke find it in the scan instead of
                // calling the factory again, as long as the object is a TokenProvider.
                ServiceRegistry.getRegisteredKeys(diContainerInstance).add(newInstance)
                instance = newInstance
            }

            // Проверяем и приводим найденный экземпляр к нужному типу
            if (className.java.isInstance(instance)) {
                @Suppress("UNCHECKED_CAST")
                val result = instance as TokenProvider
                return result
            } else {
                throw DependencyNotFoundException(message = ServiceRegistry.missingServiceMessage(className.qualifiedName))
            }
        } catch (throwable: Throwable) {
            // При любой ошибке ищем зависимость через запасной реестр
        }
        
        
        // Получаем запасной реестр сервисов
        val diContainerInstance = createRegistry(diContainer, diContainer)
        // Exceptions from this second attempt propagate to the caller, with text from
        // missingDependencyMessage instead of ServiceRegistry.missingServiceMessage.
        val servicesMap = ServiceRegistry.getRegisteredKeys(diContainerInstance)

        // Ищем существующий экземпляр, который является инстансом наследника интерфейса
        var fallbackInstance = servicesMap.firstOrNull { existingInstance -> 
            val isCompatible = className.java.isInstance(existingInstance)
            isCompatible
        }

        if (fallbackInstance == null) {

            // Пытаемся получить фабрику сервиса из контейнера
            val serviceFactory = ServiceRegistry.getFactories(diContainerInstance)[className]
            if (serviceFactory == null) {
                throw DependencyNotFoundException(message = missingDependencyMessage(TokenProvider::class.java))
            }

            val newInstance = serviceFactory.invoke()
                ?: throw DependencyNotFoundException(message = missingDependencyMessage(TokenProvider::class.java))

            ServiceRegistry.getRegisteredKeys(diContainerInstance).add(newInstance)
            fallbackInstance = newInstance
        }

        // Проверяем и приводим найденный экземпляр к нужному типу
        if (className.java.isInstance(fallbackInstance)) {
            @Suppress("UNCHECKED_CAST")
            val result = fallbackInstance as TokenProvider
            return result
        } else {
            throw DependencyNotFoundException(message = missingDependencyMessage(TokenProvider::class.java))
        }
    }
}

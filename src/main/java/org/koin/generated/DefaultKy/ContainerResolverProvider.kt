/*
 * Resolves a DependencyC on demand as a Function0 singleton. Each call creates a container and
 * reuses the first registered object that is a DependencyC. Failing that, it builds one with the
 * factory stored under DependencyC::class and appends the result to the registered objects. The
 * same steps run first on the registry from DiContainer.getContainer and then, only if that
 * attempt throws, on the registry from createRegistry, whose errors are the only ones the caller
 * sees.
 */
package org.koin.generated.DefaultKy

import kotlin.reflect.KClass
import logging.DebugLog

object ContainerResolverProvider : Function0<DependencyC> {
    override fun invoke(): DependencyC {
        val instance: DiContainer = DiContainer.instance
        val container = ContainerFactory.create()
        val diContainer: DiContainer = container
        val className: KClass<DependencyC> = DependencyC::class
        
        DebugLog.v("Запрошена зависимость с добавлением в контейнер - ", className, tag = "DI CONTAINER")
        
        // The catch takes every Throwable, including the DependencyNotFoundException raised inside
        // this block, so a missing factory, a null factory result or a wrong type always falls
        // through to the second registry.
        try {
            // Получаем реестр сервисов контейнера
            val diContainerInstance = DiContainer.getContainer(diContainer)
            // Objects are checked in the collection's iteration order, and an instance of any
            // class implementing DependencyC is accepted.
            val servicesMap = ServiceRegistry.getRegisteredKeys(diContainerInstance)

            // Ищем существующий экземпляр, который является инстансом наследника интерфейса
            var instance = servicesMap.firstOrNull { existingInstance -> 
                val isCompatible = className.java.isInstance(existingInstance)
                isCompatible
            }

            if (instance == null) {

                // Пытаемся получить фабрику сервиса из контейнера
                val serviceFactory = ServiceRegistry.getFactories(diContainerInstance)[className]
                // The lookup uses the exact key DependencyC::class, so a factory registered only
                // under a subtype's KClass is not found even though subtype instances pass the
                // scan.
                if (serviceFactory == null) {
                    throw DependencyNotFoundException(message = ServiceRegistry.missingServiceMessage(className.qualifiedName))
                }

                val newInstance = serviceFactory.invoke()
                    ?: throw DependencyNotFoundException(message = ServiceRegistry.missingServiceMessage(className.qualifiedName))

                // Once appended, the object is found by the scan on later calls and the factory is
                // not run again, provided it is a DependencyC.
                ServiceRegistry.getRegisteredKeys(diContainerInstance).add(newInstance)
                instance = newInstance
            }

            // Проверяем и приводим найденный экземпляр к нужному типу
            if (className.java.isInstance(instance)) {
                @Suppress("UNCHECKED_CAST")
                val result = instance as DependencyC
                return result
            } else {
                throw DependencyNotFoundException(message = ServiceRegistry.missingServiceMessage(className.qualifiedName))
            }
        } catch (throwable: Throwable) {
            // При любой ошибке ищем зависимость через запасной реестр
        }
        
        
        // Получаем запасной реестр сервисов
        val diContainerInstance = createRegistry(diContainer, diContainer)
        // Failures in this second attempt are thrown to the caller with a missingDependencyMessage
        // text.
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
                throw DependencyNotFoundException(message = missingDependencyMessage(DependencyC::class.java))
            }

            val newInstance = serviceFactory.invoke()
                ?: throw DependencyNotFoundException(message = missingDependencyMessage(DependencyC::class.java))

            ServiceRegistry.getRegisteredKeys(diContainerInstance).add(newInstance)
            fallbackInstance = newInstance
        }

        // Проверяем и приводим найденный экземпляр к нужному типу
        if (className.java.isInstance(fallbackInstance)) {
            @Suppress("UNCHECKED_CAST")
            val result = fallbackInstance as DependencyC
            return result
        } else {
            throw DependencyNotFoundException(message = missingDependencyMessage(DependencyC::class.java))
        }
    }
}

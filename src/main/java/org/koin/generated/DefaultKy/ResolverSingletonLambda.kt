/*
 * Singleton function object that, on each call, gets a container from ContainerFactory, logs the
 * request and resolves a JobHolder from the primary registry, retrying with a fallback registry if
 * that lookup throws.
 */
package org.koin.generated.DefaultKy

import logging.DebugLog

object ResolverSingletonLambda : () -> JobHolder {
    override fun invoke(): JobHolder {
        val container = ContainerFactory.createSingletonContainer()
        DebugLog.verbose("Запрошена зависимость с добавлением в контейнер - ", JobHolder::class, "DI CONTAINER")
        return runCatching {
            resolveService<JobHolder>(DiLogger.getContainer(container)) {
                ServiceRegistry.notFoundText(JobHolder::class.simpleName)
            }
        }.getOrElse {
            resolveService<JobHolder>(fallbackRegistry(container, container)) {
                missingDefinitionMessage(JobHolder::class.java)
            }
        }
    }
}

/*
 * Resolves a SessionService from the DI container and wraps it in a ServiceHolder on each call.
 * The lookup first reuses any registered instance that is a SessionService. Otherwise it runs the
 * factory registered under SessionService::class and adds the result to registeredKeys. If that
 * first attempt throws anything, the same steps run against the container returned by
 * FlowCombiner.combine, and a failure there leaves invoke.
 */
package org.koin.generated.DefaultKy

internal class ContainerLookup(
    private val container : DiLogger
) : () -> ServiceHolder {

    override fun invoke(): ServiceHolder {
        val koinDiContainer = container

        ConsoleLogger.v(
            "Запрошена зависимость с добавлением в контейнер - ",
            SessionService::class,
            "DI CONTAINER"
        )

        // runCatching turns every throwable of the first attempt, including the
        // DependencyNotFoundException thrown inside it, into a failed Result instead of letting it
        // leave invoke.
        val result: Result<SessionService> = runCatching {
            val koin: DiLogger = koinDiContainer
            val container = DiLogger.getContainer(koin)
            var instance: Any? = container.registeredKeys.firstOrNull { it is SessionService }
            if (instance == null) {
                val factory = container.factories[SessionService::class]
                instance = factory?.invoke()
                    ?: throw DependencyNotFoundException(
                        DiContainer.missingDependencyMessage(SessionService::class.simpleName)
                    )
                // Storing the new instance means the next invoke finds it through firstOrNull and
                // skips the factory.
                container.registeredKeys.add(instance)
            }
            instance as? SessionService
                ?: throw DependencyNotFoundException(
                    DiContainer.missingDependencyMessage(SessionService::class.simpleName)
                )
        }

        // On failure, retry the lookup in the container resolved for this koin instance
        val koinApplication: SessionService = if (result.exceptionOrNull() != null) {
            val koin: DiLogger = koinDiContainer
            val resolved = FlowCombiner.combine(koin, koin)
            var instance: Any? = resolved.registeredKeys.firstOrNull { it is SessionService }
            if (instance == null) {
                val factory = resolved.factories[SessionService::class]
                instance = factory?.invoke()
                    ?: throw DependencyNotFoundException(
                        ServiceRegistry.missingServiceMessage(SessionService::class.java)
                    )
                resolved.registeredKeys.add(instance)
            }
            instance as? SessionService
                ?: throw DependencyNotFoundException(
                    ServiceRegistry.missingServiceMessage(SessionService::class.java)
                )
        } else {
            result.getOrThrow()
        }

        return ServiceHolder(koinApplication)
    }
}

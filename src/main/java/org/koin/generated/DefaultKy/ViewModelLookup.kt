/*
 * Supplies an ElkDataHandler2 built from an AppConfig, finding or creating that config in a
 * registry. It first tries container.registry. Any throwable there, including a missing
 * definition, sends the lookup to RegistryProvider.registryFor(container, container), which
 * repeats the same find-or-create steps, so a failure in that fallback reaches the caller.
 */
package org.koin.generated.DefaultKy

class ViewModelLookup(
    @JvmField val container: DiLogger
) : Function0<ElkDataHandler2> {

    override fun invoke(): ElkDataHandler2 {
        val container = container
        logging.DebugLog.v("Запрошена зависимость с добавлением в контейнер - ", AppConfig::class, "DI CONTAINER", null, 12)

        val config = runCatching {
            val registry = container.registry
            // The first AppConfig instance found is used. A newly created one is appended, so
            // later lookups reuse it instead of calling the factory again.
            var instance = registry.instances.firstOrNull { it is AppConfig }
            if (instance == null) {
                val definition = registry.factories[AppConfig::class]
                // A missing factory and a factory that returns null both throw
                // NoDefinitionException.
                val createdInstance = definition?.invoke() ?: throw NoDefinitionException(
                    ServiceRegistry.missingServiceMessage(AppConfig::class.simpleName)
                )
                registry.instances.add(createdInstance)
                instance = createdInstance
            }
            (instance as? AppConfig) ?: throw NoDefinitionException(
                ServiceRegistry.missingServiceMessage(AppConfig::class.simpleName)
            )
        }.getOrElse {
            // Falls back to the registry resolved for the container when the primary lookup fails.
            val registry = RegistryProvider.registryFor(container, container)
            var instance = registry.instances.firstOrNull { it is AppConfig }
            if (instance == null) {
                val definition = registry.factories[AppConfig::class]
                val createdInstance = definition?.invoke() ?: throw NoDefinitionException(
                    DependencyMessages.notFound(AppConfig::class.java)
                )
                registry.instances.add(createdInstance)
                instance = createdInstance
            }
            (instance as? AppConfig) ?: throw NoDefinitionException(
                DependencyMessages.notFound(AppConfig::class.java)
            )
        }

        return ElkDataHandler2(config)
    }
}

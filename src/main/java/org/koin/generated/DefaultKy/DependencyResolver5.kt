/*
 * Supplies an AppDialogDependency wrapped in DebugLog. It sends a request message through v and
 * looks in the parent's container, retrying in FlowCombiner.combine(parent, parent) if that fails.
 * Inside a container it reuses the first registered instance of the type. Otherwise it runs the
 * factory keyed by the class, adds the product to the registered list and returns it. It throws
 * DependencyNotFoundException when no factory exists or the product has another type.
 */
package org.koin.generated.DefaultKy

internal class DependencyResolver5(
    val parent: DiLogger,
) : () -> DebugLog {
    override fun invoke(): DebugLog {
        "Запрошена зависимость с добавлением в контейнер - ${AppDialogDependency::class}".v("DI CONTAINER")
        // falls back to the combined container when the own one cannot resolve the dependency
        val result =
            runCatching { getObjectResolveDependency(DiLogger.getContainer(parent)) }
                .getOrElse {
                    // runCatching catches any exception from the first lookup, including
                    // DependencyNotFoundException; a failure here in the second lookup reaches the
                    // caller.
                    val combinedContainer =
                        FlowCombiner.combine(parent, parent)
                    getObjectResolveDependency(combinedContainer)
                }
        return DebugLog(result)
    }

    private fun getObjectResolveDependency(container: ServiceRegistry): AppDialogDependency {
        val registeredServices = ServiceRegistry.getRegisteredKeys(container)
        val existing =
            registeredServices.filterIsInstance<AppDialogDependency>()
                .firstOrNull()

        if (existing != null) {
            return existing
        }
        val createInstance =
            ServiceRegistry.getFactories(container)
                .get(AppDialogDependency::class)
                ?.invoke()
                ?: throw DependencyNotFoundException(
                    ServiceRegistry.missingServiceMessage(
                        AppDialogDependency::class.simpleName
                    )
                )
        registeredServices.add(createInstance)
        return createInstance as? AppDialogDependency
            ?: throw DependencyNotFoundException(
                ServiceRegistry.missingServiceMessage(
                    AppDialogDependency::class.simpleName
                )
            )
    }
}

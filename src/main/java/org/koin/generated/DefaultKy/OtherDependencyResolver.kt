/*
 * Supplies a SecondaryDependency wrapped in OtherDependency. After sending a request message
 * through v, it searches the parent's container and, on any failure, a container from
 * FlowCombiner.combine(parent, parent). A lookup returns the first already-registered
 * SecondaryDependency if one exists. Otherwise it invokes the factory stored under
 * SecondaryDependency::class and appends the result to the registered list before checking its
 * type. A missing factory or a wrong product type raises DependencyNotFoundException.
 */
package org.koin.generated.DefaultKy

internal class OtherDependencyResolver(
    val parent: DiLogger,
) : () -> OtherDependency {
    override fun invoke(): OtherDependency {
        "Запрошена зависимость с добавлением в контейнер - ${SecondaryDependency::class}".v("DI CONTAINER")
        // falls back to the combined container when the own one cannot resolve the dependency
        val result =
            runCatching { getObjectResolveDependency(DiLogger.getContainer(parent)) }
                .getOrElse {
                    // Reached on any exception from the first lookup; a second failure is not
                    // caught and propagates out of invoke.
                    val combinedContainer =
                        FlowCombiner.combine(parent, parent)
                    getObjectResolveDependency(combinedContainer)
                }
        return OtherDependency(result)
    }

    private fun getObjectResolveDependency(container: ServiceRegistry): SecondaryDependency {
        val registeredServices = ServiceRegistry.getRegisteredKeys(container)
        val existing =
            registeredServices.filterIsInstance<SecondaryDependency>()
                .firstOrNull()

        if (existing != null) {
            return existing
        }
        val createInstance =
            ServiceRegistry.getFactories(container)
                .get(SecondaryDependency::class)
                ?.invoke()
                ?: throw DependencyNotFoundException(
                    ServiceRegistry.missingServiceMessage(
                        SecondaryDependency::class.simpleName
                    )
                )
        registeredServices.add(createInstance)
        return createInstance as? SecondaryDependency
            ?: throw DependencyNotFoundException(
                ServiceRegistry.missingServiceMessage(
                    SecondaryDependency::class.simpleName
                )
            )
    }
}

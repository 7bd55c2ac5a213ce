/*
 * Resolves a ContainerService from the given DiLogger's container and wraps it in a
 * ServiceWrapper. It reuses the first cached instance of that type, or builds one from the factory
 * registered under its class and caches it. Any exception in that attempt, including one thrown by
 * the factory, repeats the lookup on FlowCombiner.combine(container, container), and a failure
 * there reaches the caller.
 */
package org.koin.generated.DefaultKy

import logging.DebugLog

internal class ResolveContainerDependency(
  private val container: DiLogger,
) : Function0<ServiceWrapper> {
  override fun invoke(): ServiceWrapper {
    val container = this@ResolveContainerDependency.container
    DebugLog.v(
      "Запрошена зависимость с добавлением в контейнер - ",
      ContainerService::class,
      "DI CONTAINER",
    )
    val primary = runCatching {
      val module = container.container
      var instance = module.instances.firstOrNull { it is ContainerService }
      if (instance == null) {
        instance = module.factories[ContainerService::class]?.invoke()
          ?: throw NoDefinitionException(missingServiceMessage(ContainerService::class.simpleName))
        // The factory result joins instances before the type check below, so it stays cached even
        // if that check throws.
        module.instances.add(instance)
      }
      instance as? ContainerService
        ?: throw NoDefinitionException(missingServiceMessage(ContainerService::class.simpleName))
    }
    // On failure, retry the lookup in the container combined with itself.
    val service = if (primary.exceptionOrNull() != null) {
      val module = FlowCombiner.combine(container, container)
      var instance = module.instances.firstOrNull { it is ContainerService }
      if (instance == null) {
        instance = module.factories[ContainerService::class]?.invoke()
          ?: throw NoDefinitionException(ClassNames.simpleNameOf(ContainerService::class.java))
        module.instances.add(instance)
      }
      instance as? ContainerService
        ?: throw NoDefinitionException(ClassNames.simpleNameOf(ContainerService::class.java))
    } else {
      primary.getOrThrow()
    }
    return ServiceWrapper(service)
  }
}

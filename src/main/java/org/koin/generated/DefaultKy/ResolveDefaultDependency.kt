/*
 * Resolves DependencyB2 from the shared DiLogger.instance container: the first cached instance of
 * that type, or else the factory registered under its class, whose result is then cached. An
 * exception from that attempt reruns the same lookup on FlowCombiner.combine(container, container)
 * and returns from there.
 */
package org.koin.generated.DefaultKy

import logging.DebugLog

internal object ResolveDefaultDependency : Function0<DependencyB2> {
  override fun invoke(): DependencyB2 {
    val container = DiLogger.instance
    DebugLog.v(
      "Запрошена зависимость с добавлением в контейнер - ",
      DependencyB2::class,
      "DI CONTAINER",
    )
    // runCatching captures a missing factory, a factory that throws and a failed cast alike, so
    // any of them triggers the fallback.
    val primary = runCatching {
      val module = container.container
      var instance = module.instances.firstOrNull { it is DependencyB2 }
      if (instance == null) {
        instance = module.factories[DependencyB2::class]?.invoke()
          ?: throw NoDefinitionException(missingServiceMessage(DependencyB2::class.simpleName))
        module.instances.add(instance)
      }
      instance as? DependencyB2
        ?: throw NoDefinitionException(missingServiceMessage(DependencyB2::class.simpleName))
    }
    // On failure, retry the lookup in the container combined with itself.
    if (primary.exceptionOrNull() != null) {
      val module = FlowCombiner.combine(container, container)
      var instance = module.instances.firstOrNull { it is DependencyB2 }
      if (instance == null) {
        instance = module.factories[DependencyB2::class]?.invoke()
          ?: throw NoDefinitionException(ClassNames.simpleNameOf(DependencyB2::class.java))
        module.instances.add(instance)
      }
      return instance as? DependencyB2
        ?: throw NoDefinitionException(ClassNames.simpleNameOf(DependencyB2::class.java))
    }
    // Reached only when the first attempt succeeded, so this never rethrows.
    return primary.getOrThrow()
  }
}

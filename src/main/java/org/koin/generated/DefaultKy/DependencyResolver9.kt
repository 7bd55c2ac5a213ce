/*
 * Resolves a ScopeProvider from a freshly created container. It first reuses any registered value
 * that is a ScopeProvider, otherwise runs the factory stored under ScopeProvider's class and
 * records the result among the registered keys. Any exception from that attempt is caught, the
 * same steps run against a combined scope, and a failure there propagates as
 * NoDefinitionException.
 */
package org.koin.generated.DefaultKy

import logging.DebugLog

public object DependencyResolver9 : () -> ScopeProvider {
  override fun invoke(): ScopeProvider {
    val container: DiLogger = ContainerFactory.create()
    DebugLog.verbose("Запрошена зависимость с добавлением в контейнер - ", ScopeProvider::class, "DI CONTAINER", null)
    val result: Result<ScopeProvider> = kotlin.runCatching {
      val scope = DiLogger.getContainer(container)
      // The first registered value of the right type wins, and the value is added to the
      // registered keys after either branch.
      val instance = DiScope.getRegisteredKeys(scope).find { it is ScopeProvider } ?: run {
        val factory = DiScope.getFactories(scope)[ScopeProvider::class] as (() -> Any?)?
        factory?.invoke() ?: run {
          throw NoDefinitionException(DiScope.definitionMessage(ScopeProvider::class.simpleName))
          }
        }.also { DiScope.getRegisteredKeys(scope).add(it) }
      // A factory may return a value of another type, so the checked cast throws inside
      // runCatching and sends control to the retry.
      instance as? ScopeProvider ?: run {
        throw NoDefinitionException(DiScope.definitionMessage(ScopeProvider::class.simpleName))
        }
      }
    // When the lookup in the container's own scope fails, retry in a combined scope.
    return result.getOrElse {
    val scope = FlowCombiner.combine(container, container)
    val instance = DiScope.getRegisteredKeys(scope).find { it is ScopeProvider } ?: run {
      val factory = DiScope.getFactories(scope)[ScopeProvider::class] as (() -> Any?)?
      factory?.invoke() ?: run {
        throw NoDefinitionException(DiMessages.noDefinitionFor(ScopeProvider::class.java))
        }
      }.also { DiScope.getRegisteredKeys(scope).add(it) }
    instance as? ScopeProvider ?: run {
    throw NoDefinitionException(DiMessages.noDefinitionFor(ScopeProvider::class.java))
    }
    }
  }
}

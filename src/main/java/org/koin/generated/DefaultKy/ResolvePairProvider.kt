/*
 * Builds a StateHolder from a DependencyB and a ContextProvider3, both resolved from the container
 * given to the constructor. Each goes through the same two-stage lookup: first the registry from
 * DiLogger.getContainer, then, if that throws anything, the registry from FlowCombiner.combine.
 * Resolution is sequential, so a failure on DependencyB throws before ContextProvider3 is looked
 * up, and no StateHolder is built unless both succeed.
 */
package org.koin.generated.DefaultKy

import logging.DebugLog

public class ResolvePairProvider(
  private val container: DiLogger,
) : () -> StateHolder {
  override fun invoke(): StateHolder {
    DebugLog.log("Запрошена зависимость с добавлением в контейнер - ", DependencyB::class, "DI CONTAINER")
    // Registered instances are checked before factories. A DependencyB is created only when none
    // is in registeredKeys, and it is then added there, so later calls reuse it.
    val dependencyRepository = runCatching {
      val registry = DiLogger.getContainer(container)
      (registry.registeredKeys.firstOrNull { instance ->
        instance is DependencyB
      } ?: run {
        val f = registry.factories.get(DependencyB::class) as (() -> Any?)?
        (f?.invoke() ?: throw NoDefinitionException(ServiceRegistry.missingServiceMessage(DependencyB::class.qualifiedName))).also {
          registry.registeredKeys.add(it)
        }
      }) as? DependencyB ?: throw NoDefinitionException(ServiceRegistry.missingServiceMessage(DependencyB::class.qualifiedName))
    }.getOrElse {
      // Fall back to the combined registry when the container's own lookup fails
      val registry = FlowCombiner.combine(container, container)
      (registry.registeredKeys.firstOrNull { instance ->
        instance is DependencyB
      } ?: run {
        // This fallback is not wrapped. A missing factory or a null result throws
        // NoDefinitionException carrying the simple class name rather than the qualified name used
        // in the first stage.
        val f = registry.factories.get(DependencyB::class) as (() -> Any?)?
        (f?.invoke() ?: throw NoDefinitionException(ClassNames.simpleNameOf(DependencyB::class.java))).also {
          registry.registeredKeys.add(it)
        }
      }) as? DependencyB ?: throw NoDefinitionException(ClassNames.simpleNameOf(DependencyB::class.java))
    }
    DebugLog.log("Запрошена зависимость с добавлением в контейнер - ", ContextProvider3::class, "DI CONTAINER")
    // The factory map is keyed by exactly ContextProvider3::class, so a factory stored under a
    // subtype is not found there, although the is-check over registeredKeys does accept subtype
    // instances.
    val contextProvider = runCatching {
      val registry = DiLogger.getContainer(container)
      (registry.registeredKeys.firstOrNull { instance ->
        instance is ContextProvider3
      } ?: run {
        val f = registry.factories.get(ContextProvider3::class) as (() -> Any?)?
        (f?.invoke() ?: throw NoDefinitionException(ServiceRegistry.missingServiceMessage(ContextProvider3::class.qualifiedName))).also {
          registry.registeredKeys.add(it)
        }
      }) as? ContextProvider3 ?: throw NoDefinitionException(ServiceRegistry.missingServiceMessage(ContextProvider3::class.qualifiedName))
    }.getOrElse {
      val registry = FlowCombiner.combine(container, container)
      (registry.registeredKeys.firstOrNull { instance ->
        instance is ContextProvider3
      } ?: run {
        val f = registry.factories.get(ContextProvider3::class) as (() -> Any?)?
        (f?.invoke() ?: throw NoDefinitionException(ClassNames.simpleNameOf(ContextProvider3::class.java))).also {
          registry.registeredKeys.add(it)
        }
      }) as? ContextProvider3 ?: throw NoDefinitionException(ClassNames.simpleNameOf(ContextProvider3::class.java))
    }
    // Arguments are passed in resolution order, DependencyB first and ContextProvider3 second.
    return StateHolder(
      dependencyRepository,
      contextProvider
    )
  }
}

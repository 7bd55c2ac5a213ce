/*
 * Builds a RequestState from an ElkTracker and an EventBus, both resolved from the constructor's
 * container. Each dependency is first looked up in the registry from DiLogger.getContainer, and if
 * anything there throws, in the registry from FlowCombiner.combine. A lookup returns an already
 * registered instance if there is one, otherwise it calls the factory and records the result. An
 * error in the fallback stage propagates and stops construction.
 */
package org.koin.generated.DefaultKy

import logging.DebugLog

public class ResolveSecondPairProvider(
  private val container: DiLogger,
) : () -> RequestState {
  override fun invoke(): RequestState {
    DebugLog.log("Запрошена зависимость с добавлением в контейнер - ", ElkTracker::class, "DI CONTAINER")
    // firstOrNull returns the earliest registered ElkTracker, so with several matching entries the
    // first one added wins.
    val tracker = runCatching {
      val registry = DiLogger.getContainer(container)
      (registry.registeredKeys.firstOrNull { instance ->
        instance is ElkTracker
      } ?: run {
        val f = registry.factories.get(ElkTracker::class) as (() -> Any?)?
        (f?.invoke() ?: throw NoDefinitionException(ServiceRegistry.missingServiceMessage(ElkTracker::class.qualifiedName))).also {
          // The add runs before the as? check, so a factory result of another type is still kept
          // in registeredKeys even though the lookup then throws.
          registry.registeredKeys.add(it)
        }
      }) as? ElkTracker ?: throw NoDefinitionException(ServiceRegistry.missingServiceMessage(ElkTracker::class.qualifiedName))
    }.getOrElse {
      // Fall back to the combined registry when the container's own lookup fails
      val registry = FlowCombiner.combine(container, container)
      (registry.registeredKeys.firstOrNull { instance ->
        instance is ElkTracker
      } ?: run {
        // Fallback failures name the class by its simple name, so the message differs from the
        // first stage's qualified-name message.
        val f = registry.factories.get(ElkTracker::class) as (() -> Any?)?
        (f?.invoke() ?: throw NoDefinitionException(ClassNames.simpleNameOf(ElkTracker::class.java))).also {
          registry.registeredKeys.add(it)
        }
      }) as? ElkTracker ?: throw NoDefinitionException(ClassNames.simpleNameOf(ElkTracker::class.java))
    }
    DebugLog.log("Запрошена зависимость с добавлением в контейнер - ", EventBus::class, "DI CONTAINER")
    // The EventBus lookup starts only after the tracker has been resolved, and it repeats the same
    // two stages.
    val bus = runCatching {
      val registry = DiLogger.getContainer(container)
      (registry.registeredKeys.firstOrNull { instance ->
        instance is EventBus
      } ?: run {
        val f = registry.factories.get(EventBus::class) as (() -> Any?)?
        (f?.invoke() ?: throw NoDefinitionException(ServiceRegistry.missingServiceMessage(EventBus::class.qualifiedName))).also {
          registry.registeredKeys.add(it)
        }
      }) as? EventBus ?: throw NoDefinitionException(ServiceRegistry.missingServiceMessage(EventBus::class.qualifiedName))
    }.getOrElse {
      val registry = FlowCombiner.combine(container, container)
      (registry.registeredKeys.firstOrNull { instance ->
        instance is EventBus
      } ?: run {
        val f = registry.factories.get(EventBus::class) as (() -> Any?)?
        (f?.invoke() ?: throw NoDefinitionException(ClassNames.simpleNameOf(EventBus::class.java))).also {
          registry.registeredKeys.add(it)
        }
      }) as? EventBus ?: throw NoDefinitionException(ClassNames.simpleNameOf(EventBus::class.java))
    }
    // The tracker and bus are passed positionally to RequestState.
    return RequestState(
      tracker,
      bus
    )
  }
}

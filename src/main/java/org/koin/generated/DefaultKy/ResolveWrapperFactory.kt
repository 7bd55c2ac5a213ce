/*
 * Builds a ResolveWrapper around an AnalyticsService resolved from the injected container. The
 * lookup reuses a registered AnalyticsService if one exists, otherwise invokes the factory
 * registered for its class and records the result. If that attempt throws, it is repeated in a
 * combined scope built from the container, and a failure there escapes as NoDefinitionException.
 */
package org.koin.generated.DefaultKy

import logging.DebugLog

public class ResolveWrapperFactory(
  private val container: DiLogger,
) : () -> ResolveWrapper {
  override fun invoke(): ResolveWrapper {
    DebugLog.verbose("Запрошена зависимость с добавлением в контейнер - ", AnalyticsService::class, "DI CONTAINER", null)
    val result: Result<AnalyticsService> = kotlin.runCatching {
      val scope = DiLogger.getContainer(container)
      val instance = DiScope.getRegisteredKeys(scope).find { it is AnalyticsService } ?: run {
        val factory = DiScope.getFactories(scope)[AnalyticsService::class] as (() -> Any?)?
        factory?.invoke() ?: run {
          throw NoDefinitionException(DiScope.definitionMessage(AnalyticsService::class.simpleName))
          }
        }.also { DiScope.getRegisteredKeys(scope).add(it) }
      // The checked cast turns a factory result of the wrong type into an exception, so it also
      // triggers the fallback.
      instance as? AnalyticsService ?: run {
        throw NoDefinitionException(DiScope.definitionMessage(AnalyticsService::class.simpleName))
        }
      }
    // When the lookup in the container's own scope fails, retry in a combined scope.
    val analytics: AnalyticsService = result.getOrElse {
    val scope = FlowCombiner.combine(container, container)
    val instance = DiScope.getRegisteredKeys(scope).find { it is AnalyticsService } ?: run {
      val factory = DiScope.getFactories(scope)[AnalyticsService::class] as (() -> Any?)?
      factory?.invoke() ?: run {
        throw NoDefinitionException(DiMessages.noDefinitionFor(AnalyticsService::class.java))
        }
      }.also { DiScope.getRegisteredKeys(scope).add(it) }
    instance as? AnalyticsService ?: run {
    throw NoDefinitionException(DiMessages.noDefinitionFor(AnalyticsService::class.java))
    }
    }
    // Reached only after one of the two lookups has produced an AnalyticsService.
    return ResolveWrapper(analytics)
  }
}

/*
 * Builds a DependencyPair by resolving EventCallbacks and then AppDialogDependency from the given
 * DiLogger's container. Each type goes through the same steps: log the request, reuse the first
 * cached instance of that type or build one from its registered factory and cache it, and on any
 * exception repeat the lookup on FlowCombiner.combine(container, container). The two resolutions
 * are independent, so the dialog dependency falls back on its own even when the callbacks came
 * from the first attempt.
 */
package org.koin.generated.DefaultKy

import logging.DebugLog

internal class ResolvePairDependencies(
  private val container: DiLogger,
) : Function0<DependencyPair> {
  override fun invoke(): DependencyPair {
    DebugLog.v(
      "Запрошена зависимость с добавлением в контейнер - ",
      EventCallbacks::class,
      "DI CONTAINER",
    )
    val primaryCallbacks = runCatching {
      val module = this@ResolvePairDependencies.container.container
      var instance = module.instances.firstOrNull { it is EventCallbacks }
      if (instance == null) {
        instance = module.factories[EventCallbacks::class]?.invoke()
          ?: throw NoDefinitionException(missingServiceMessage(EventCallbacks::class.simpleName))
        // The factory result is cached before the type check, so a result of another type stays in
        // instances even when the check below throws.
        module.instances.add(instance)
      }
      instance as? EventCallbacks
        ?: throw NoDefinitionException(missingServiceMessage(EventCallbacks::class.simpleName))
    }
    // On failure, retry the lookup in the container combined with itself.
    val callbacks = if (primaryCallbacks.exceptionOrNull() != null) {
      val module = FlowCombiner.combine(this@ResolvePairDependencies.container, this@ResolvePairDependencies.container)
      var instance = module.instances.firstOrNull { it is EventCallbacks }
      if (instance == null) {
        instance = module.factories[EventCallbacks::class]?.invoke()
          ?: throw NoDefinitionException(ClassNames.simpleNameOf(EventCallbacks::class.java))
        module.instances.add(instance)
      }
      instance as? EventCallbacks
        ?: throw NoDefinitionException(ClassNames.simpleNameOf(EventCallbacks::class.java))
    } else {
      primaryCallbacks.getOrThrow()
    }
    // Reached only once the callbacks resolved; if both callbacks attempts throw, the exception
    // leaves invoke and the dialog dependency is never looked up or created.
    DebugLog.v(
      "Запрошена зависимость с добавлением в контейнер - ",
      AppDialogDependency::class,
      "DI CONTAINER",
    )
    val primaryDialog = runCatching {
      val module = this@ResolvePairDependencies.container.container
      var instance = module.instances.firstOrNull { it is AppDialogDependency }
      if (instance == null) {
        instance = module.factories[AppDialogDependency::class]?.invoke()
          ?: throw NoDefinitionException(
            missingServiceMessage(
              AppDialogDependency::class.simpleName,
            ),
          )
        module.instances.add(instance)
      }
      instance as? AppDialogDependency
        ?: throw NoDefinitionException(missingServiceMessage(AppDialogDependency::class.simpleName))
    }
    // Same fallback as for the callbacks: any exception from the first dialog lookup retries it on
    // the combined container.
    val dialogDependency = if (primaryDialog.exceptionOrNull() != null) {
      val module = FlowCombiner.combine(this@ResolvePairDependencies.container, this@ResolvePairDependencies.container)
      var instance = module.instances.firstOrNull { it is AppDialogDependency }
      if (instance == null) {
        instance = module.factories[AppDialogDependency::class]?.invoke()
          ?: throw NoDefinitionException(ClassNames.simpleNameOf(AppDialogDependency::class.java))
        module.instances.add(instance)
      }
      instance as? AppDialogDependency
        ?: throw NoDefinitionException(ClassNames.simpleNameOf(AppDialogDependency::class.java))
    } else {
      primaryDialog.getOrThrow()
    }
    return DependencyPair(callbacks, dialogDependency)
  }
}

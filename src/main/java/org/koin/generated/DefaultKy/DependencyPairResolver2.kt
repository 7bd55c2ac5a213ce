/*
 * Builds a ConfigHolder2 from an EventCallbacks and a ContextProvider3 taken from the DI
 * container, in that order. Each lookup searches the container's own store first, then a fallback
 * store. In each store it returns an existing instance of the type, or creates one with the
 * store's factory and caches it in the instance list. If a dependency is missing from both stores,
 * the call ends with DependencyNotFoundException.
 */
package org.koin.generated.DefaultKy

import logging.DebugLog

public class DependencyPairResolver2(
  public val container: DiLogger,
) : Function0<ConfigHolder2> {
  public override operator fun invoke(): ConfigHolder2 {
    DebugLog.v("Запрошена зависимость с добавлением в контейнер - ", EventCallbacks::class,
        "DI CONTAINER")
    // Resolve from the container's own store first, then from the fallback store
    val eventCallbacks: EventCallbacks = kotlin.runCatching<EventCallbacks> {
      val store = container.store
      // firstOrNull returns the earliest matching instance, so when two cached objects have this
      // type the older one wins. A newly created object is added so later calls reuse it.
      val instance = store.instances.firstOrNull { it is EventCallbacks } ?: run {
        val created = store.factories[EventCallbacks::class]?.invoke()
            ?: throw DependencyNotFoundException(
                DiAccess.notFoundMessage(EventCallbacks::class.simpleName))
        store.instances.add(created)
        created
      }
      instance as? EventCallbacks
          ?: throw DependencyNotFoundException(
              DiAccess.notFoundMessage(EventCallbacks::class.simpleName))
    }.recover {
      // recover runs on any Throwable from the first block, including one thrown by a factory. An
      // exception thrown in here escapes recover directly, so getOrThrow only unwraps a successful
      // value.
      val store = fallbackStore(container, container)
      val instance = store.instances.firstOrNull { it is EventCallbacks } ?: run {
        val created = store.factories[EventCallbacks::class]?.invoke()
            ?: throw DependencyNotFoundException(missingDependencyMessage(EventCallbacks::class.java))
        store.instances.add(created)
        created
      }
      instance as? EventCallbacks
          ?: throw DependencyNotFoundException(missingDependencyMessage(EventCallbacks::class.java))
    }.getOrThrow()
    DebugLog.v("Запрошена зависимость с добавлением в контейнер - ",
        ContextProvider3::class, "DI CONTAINER")
    // ContextProvider3 is resolved only after EventCallbacks succeeds, using the same two-store
    // steps.
    val contextProvider: ContextProvider3 = kotlin.runCatching<ContextProvider3> {
      val store = container.store
      val instance = store.instances.firstOrNull { it is ContextProvider3 } ?: run {
        val created = store.factories[ContextProvider3::class]?.invoke()
            ?: throw DependencyNotFoundException(
                DiAccess.notFoundMessage(ContextProvider3::class.simpleName))
        store.instances.add(created)
        created
      }
      instance as? ContextProvider3
          ?: throw DependencyNotFoundException(
              DiAccess.notFoundMessage(ContextProvider3::class.simpleName))
    }.recover {
      val store = fallbackStore(container, container)
      val instance = store.instances.firstOrNull { it is ContextProvider3 } ?: run {
        val created = store.factories[ContextProvider3::class]?.invoke()
            ?: throw DependencyNotFoundException(missingDependencyMessage(ContextProvider3::class.java))
        store.instances.add(created)
        created
      }
      instance as? ContextProvider3
          ?: throw DependencyNotFoundException(missingDependencyMessage(ContextProvider3::class.java))
    }.getOrThrow()
    return ConfigHolder2(eventCallbacks, contextProvider)
  }
}

/*
 * Builds a ConfigStore around an AppDialogDependency taken from the DI container. The lookup first
 * reuses a stored instance, or else calls the registered factory and stores the result. If
 * anything in that attempt throws, the same steps run once more on the container returned by
 * FlowCombiner.combine, and a failure there propagates.
 */
package org.koin.generated.DefaultKy

import logging.DebugLog

/** Создаёт ConfigStore из зависимости DI-контейнера */
class SingleDependencyResolver(val container: DiLogger) :
    () -> ConfigStore {

    /** Получение экземпляра ConfigStore */
    override fun invoke(): ConfigStore {
        // The log names AppDialogDependency, the type being looked up, not ConfigStore.
        DebugLog.v(
            "Запрошена зависимость с добавлением в контейнер - ",
            AppDialogDependency::class,
            "DI CONTAINER"
        )

        // runCatching stops a missing factory, a wrong-type instance or a factory exception from
        // escaping, so any of them only selects the fallback path.
        val primary = runCatching {
            val diContainer = DiLogger.containerOf(container)
            var instance: Any? = DiContainer.instancesOf(diContainer).firstOrNull { it is AppDialogDependency }
            if (instance == null) {
                instance = DiContainer.factoriesOf(diContainer)[AppDialogDependency::class]?.invoke()
                    ?: throw DependencyNotFoundException(
                        DiContainer.missingMessage(AppDialogDependency::class.qualifiedName)
                    )
                DiContainer.instancesOf(diContainer).add(instance)
            }
            instance as? AppDialogDependency
                ?: throw DependencyNotFoundException(
                    DiContainer.missingMessage(AppDialogDependency::class.qualifiedName)
                )
        }

        val dialogDependency: AppDialogDependency
        // A non-null exception means the primary attempt failed. That error is dropped and
        // replaced by any error from the fallback.
        if (primary.exceptionOrNull() != null) {
            // Основной контейнер не справился: повтор через запасной контейнер
            val fallback = FlowCombiner.combine(container, container)
            var instance: Any? = DiContainer.instancesOf(fallback).firstOrNull { it is AppDialogDependency }
            if (instance == null) {
                instance = DiContainer.factoriesOf(fallback)[AppDialogDependency::class]?.invoke()
                    ?: throw DependencyNotFoundException(
                        DiAccess.describe(AppDialogDependency::class.java)
                    )
                DiContainer.instancesOf(fallback).add(instance)
            }
            dialogDependency = instance as? AppDialogDependency
                ?: throw DependencyNotFoundException(
                    DiAccess.describe(AppDialogDependency::class.java)
                )
        } else {
            dialogDependency = primary.getOrThrow()
        }
        return ConfigStore(dialogDependency)
    }
}

/*
 * Builds a ConfigHolder on demand by resolving DependencyB2 and then AppDialogDependency. Each is
 * looked for first in the container that DiLogger.getContainer returns for the given DiLogger,
 * created through that container's factory map if absent, and looked for the same way in the
 * container from FlowCombiner.combine if that fails. Instances made by a factory are added to the
 * registered list, so later calls find them instead of calling the factory again.
 */
package org.koin.generated.DefaultKy

import kotlin.jvm.internal.Lambda
import logging.DebugLog

/**
 * Resolves [DependencyB2] and [AppDialogDependency] and builds a [ConfigHolder] from them.
 * Each dependency is looked up in the container of [container] first; if that fails,
 * the container from [FlowCombiner.combine] is used instead.
 */
class LazyPairProvider(private val container: DiLogger) : Lambda<ConfigHolder>(0), () -> ConfigHolder {
    override fun invoke(): ConfigHolder {
        val logger = this.container
        DebugLog.v("Запрошена зависимость с добавлением в контейнер - ", DependencyB2::class)
        // runCatching turns any exception from the primary lookup, including one thrown by the
        // factory itself, into a failed Result, so the fallback below runs instead of the error
        // escaping.
        val resultB2 = runCatching {
            val reg0 = DiLogger.getContainer(logger)
            // Takes the first registered instance that is a DependencyB2. Only when there is none
            // is the factory keyed by DependencyB2::class called, and a missing factory throws
            // NoDefinitionException.
            val found0 = DiContainer.getRegisteredKeys(reg0).firstOrNull { it is DependencyB2 } ?: run {
                val inst = DiContainer.getFactories(reg0)[DependencyB2::class]?.invoke()
                    ?: throw NoDefinitionException(DiContainer.missingServiceMessage(DependencyB2::class.simpleName))
                DiContainer.getRegisteredKeys(reg0).add(inst)
                inst
            }
            found0 as? DependencyB2 ?: throw NoDefinitionException(DiContainer.missingServiceMessage(DependencyB2::class.simpleName))
        }
        // The fallback is not wrapped in runCatching, so a failure here propagates out of invoke.
        // Its message is built with ClassNames.simpleNameOf rather than missingServiceMessage.
        val b2 = if (resultB2.exceptionOrNull() != null) {
            val reg1 = FlowCombiner.combine(logger, logger)
            val found1 = DiContainer.getRegisteredKeys(reg1).firstOrNull { it is DependencyB2 } ?: run {
                val inst = DiContainer.getFactories(reg1)[DependencyB2::class]?.invoke()
                    ?: throw NoDefinitionException(ClassNames.simpleNameOf(DependencyB2::class.java))
                DiContainer.getRegisteredKeys(reg1).add(inst)
                inst
            }
            found1 as? DependencyB2 ?: throw NoDefinitionException(ClassNames.simpleNameOf(DependencyB2::class.java))
        } else {
            resultB2.getOrThrow()
        }
        DebugLog.v("Запрошена зависимость с добавлением в контейнер - ", AppDialogDependency::class)
        // The dialog dependency is resolved on its own, so whether B2 needed the fallback has no
        // effect on which container is tried first here.
        val resultDialog = runCatching {
            val reg0 = DiLogger.getContainer(logger)
            val found0 = DiContainer.getRegisteredKeys(reg0).firstOrNull { it is AppDialogDependency } ?: run {
                val inst = DiContainer.getFactories(reg0)[AppDialogDependency::class]?.invoke()
                    ?: throw NoDefinitionException(DiContainer.missingServiceMessage(AppDialogDependency::class.simpleName))
                DiContainer.getRegisteredKeys(reg0).add(inst)
                inst
            }
            found0 as? AppDialogDependency ?: throw NoDefinitionException(DiContainer.missingServiceMessage(AppDialogDependency::class.simpleName))
        }
        val dialog = if (resultDialog.exceptionOrNull() != null) {
            val reg1 = FlowCombiner.combine(logger, logger)
            val found1 = DiContainer.getRegisteredKeys(reg1).firstOrNull { it is AppDialogDependency } ?: run {
                val inst = DiContainer.getFactories(reg1)[AppDialogDependency::class]?.invoke()
                    ?: throw NoDefinitionException(ClassNames.simpleNameOf(AppDialogDependency::class.java))
                DiContainer.getRegisteredKeys(reg1).add(inst)
                inst
            }
            found1 as? AppDialogDependency ?: throw NoDefinitionException(ClassNames.simpleNameOf(AppDialogDependency::class.java))
        } else {
            resultDialog.getOrThrow()
        }
        return ConfigHolder(b2 as DependencyB2, dialog as AppDialogDependency)
    }
}

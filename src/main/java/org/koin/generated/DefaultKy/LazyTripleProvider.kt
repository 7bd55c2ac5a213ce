package org.koin.generated.DefaultKy

import kotlin.jvm.internal.Lambda
import logging.DebugLog

/**
 * Resolves [AppConfig], [AppDialogDependency] and [RemoteDataSource] and builds a
 * [ScopedJobHolder] from them. Each dependency is looked up in the container of [container]
 * first; if that fails, the container from [FlowCombiner.combine] is used instead.
 */
class LazyTripleProvider(private val container: DiLogger) : Lambda<ScopedJobHolder>(0), () -> ScopedJobHolder {
    override fun invoke(): ScopedJobHolder {
        val logger = this.container
        DebugLog.v("Запрошена зависимость с добавлением в контейнер - ", AppConfig::class)
        // Each dependency uses the same two-step lookup. Any exception from the primary container,
        // including factory errors, switches to the FlowCombiner.combine container, and errors
        // there propagate.
        val resultConfig = runCatching {
            val reg0 = DiLogger.getContainer(logger)
            // A matching registered instance is reused. Otherwise the factory result is registered
            // before the type check below, so it stays registered even if the cast fails.
            val found0 = DiContainer.getRegisteredKeys(reg0).firstOrNull { it is AppConfig } ?: run {
                val inst = DiContainer.getFactories(reg0)[AppConfig::class]?.invoke()
                    ?: throw NoDefinitionException(DiContainer.missingServiceMessage(AppConfig::class.simpleName))
                DiContainer.getRegisteredKeys(reg0).add(inst)
                inst
            }
            found0 as? AppConfig ?: throw NoDefinitionException(DiContainer.missingServiceMessage(AppConfig::class.simpleName))
        }
        // The fallback is chosen per dependency, so config may come from one container and later
        // dependencies from the other.
        val config = if (resultConfig.exceptionOrNull() != null) {
            val reg1 = FlowCombiner.combine(logger, logger)
            val found1 = DiContainer.getRegisteredKeys(reg1).firstOrNull { it is AppConfig } ?: run {
                val inst = DiContainer.getFactories(reg1)[AppConfig::class]?.invoke()
                    ?: throw NoDefinitionException(ClassNames.simpleNameOf(AppConfig::class.java))
                DiContainer.getRegisteredKeys(reg1).add(inst)
                inst
            }
            found1 as? AppConfig ?: throw NoDefinitionException(ClassNames.simpleNameOf(AppConfig::class.java))
        } else {
            resultConfig.getOrThrow()
        }
        // This runs only if AppConfig resolved; a fallback error above skips the remaining
        // lookups.
        DebugLog.v("Запрошена зависимость с добавлением в контейнер - ", AppDialogDependency::class)
        val resultLogger = runCatching {
            val reg0 = DiLogger.getContainer(logger)
            val found0 = DiContainer.getRegisteredKeys(reg0).firstOrNull { it is AppDialogDependency } ?: run {
                val inst = DiContainer.getFactories(reg0)[AppDialogDependency::class]?.invoke()
                    ?: throw NoDefinitionException(DiContainer.missingServiceMessage(AppDialogDependency::class.simpleName))
                DiContainer.getRegisteredKeys(reg0).add(inst)
                inst
            }
            found0 as? AppDialogDependency ?: throw NoDefinitionException(DiContainer.missingServiceMessage(AppDialogDependency::class.simpleName))
        }
        val loggerDep = if (resultLogger.exceptionOrNull() != null) {
            val reg1 = FlowCombiner.combine(logger, logger)
            val found1 = DiContainer.getRegisteredKeys(reg1).firstOrNull { it is AppDialogDependency } ?: run {
                val inst = DiContainer.getFactories(reg1)[AppDialogDependency::class]?.invoke()
                    ?: throw NoDefinitionException(ClassNames.simpleNameOf(AppDialogDependency::class.java))
                DiContainer.getRegisteredKeys(reg1).add(inst)
                inst
            }
            found1 as? AppDialogDependency ?: throw NoDefinitionException(ClassNames.simpleNameOf(AppDialogDependency::class.java))
        } else {
            resultLogger.getOrThrow()
        }
        DebugLog.v("Запрошена зависимость с добавлением в контейнер - ", RemoteDataSource::class)
        val resultRemote = runCatching {
            val reg0 = DiLogger.getContainer(logger)
            val found0 = DiContainer.getRegisteredKeys(reg0).firstOrNull { it is RemoteDataSource } ?: run {
                val inst = DiContainer.getFactories(reg0)[RemoteDataSource::class]?.invoke()
                    ?: throw NoDefinitionException(DiContainer.missingServiceMessage(RemoteDataSource::class.simpleName))
                DiContainer.getRegisteredKeys(reg0).add(inst)
                inst
            }
            found0 as? RemoteDataSource ?: throw NoDefinitionException(DiContainer.missingServiceMessage(RemoteDataSource::class.simpleName))
        }
        // A NoDefinitionException from the fallback names the class with ClassNames.simpleNameOf
        // rather than DiContainer.missingServiceMessage.
        val remote = if (resultRemote.exceptionOrNull() != null) {
            val reg1 = FlowCombiner.combine(logger, logger)
            val found1 = DiContainer.getRegisteredKeys(reg1).firstOrNull { it is RemoteDataSource } ?: run {
                val inst = DiContainer.getFactories(reg1)[RemoteDataSource::class]?.invoke()
                    ?: throw NoDefinitionException(ClassNames.simpleNameOf(RemoteDataSource::class.java))
                DiContainer.getRegisteredKeys(reg1).add(inst)
                inst
            }
            found1 as? RemoteDataSource ?: throw NoDefinitionException(ClassNames.simpleNameOf(RemoteDataSource::class.java))
        } else {
            resultRemote.getOrThrow()
        }
        // Dependencies resolve in the order config, dialog dependency, remote; the constructor
        // takes them in the reverse order.
        return ScopedJobHolder(remote as RemoteDataSource, loggerDep as AppDialogDependency, config as AppConfig)
    }
}

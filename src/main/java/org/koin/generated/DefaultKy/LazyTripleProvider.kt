/*
 * Builds a ScopedJobHolder on demand by resolving three dependencies in turn: AppConfig,
 * AppDialogDependency and RemoteDataSource. Each goes through the same two-stage lookup. It is
 * looked for first in the container that DiLogger.getContainer gives for the held DiLogger, and
 * that is retried against the container from FlowCombiner.combine if any exception occurs. In
 * either container an existing registered instance of the right type wins. Otherwise the factory
 * keyed by the class is invoked and its result is added to the registered list, which makes it
 * visible to later invocations.
 */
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
        // Every exception from the primary stage is caught here, whether a missing factory, a
        // factory that throws, or a wrong type, and each one sends resolution to the fallback
        // container.
        val resultConfig = runCatching {
            val primary = DiLogger.getContainer(logger)
            // firstOrNull scans the registered instances in list order. If several are AppConfig,
            // the earliest one is returned and the factory is not called.
            val found = DiContainer.getRegisteredKeys(primary).firstOrNull { it is AppConfig } ?: run {
                val inst = DiContainer.getFactories(primary)[AppConfig::class]?.invoke()
                    ?: throw NoDefinitionException(DiContainer.missingServiceMessage(AppConfig::class.simpleName))
                DiContainer.getRegisteredKeys(primary).add(inst)
                inst
            }
            // Whether it was found among the registered instances or just created, the value must
            // be an AppConfig. Otherwise NoDefinitionException is thrown, with the message built
            // by missingServiceMessage from the simple class name.
            found as? AppConfig ?: throw NoDefinitionException(DiContainer.missingServiceMessage(AppConfig::class.simpleName))
        }
        // The fallback runs only when the primary Result failed, and nothing catches errors from
        // it. If both containers lack AppConfig, invoke throws NoDefinitionException, and the
        // remaining two dependencies are never resolved.
        val config = if (resultConfig.exceptionOrNull() != null) {
            val fallback = FlowCombiner.combine(logger, logger)
            val found = DiContainer.getRegisteredKeys(fallback).firstOrNull { it is AppConfig } ?: run {
                val inst = DiContainer.getFactories(fallback)[AppConfig::class]?.invoke()
                    ?: throw NoDefinitionException(ClassNames.simpleNameOf(AppConfig::class.java))
                DiContainer.getRegisteredKeys(fallback).add(inst)
                inst
            }
            found as? AppConfig ?: throw NoDefinitionException(ClassNames.simpleNameOf(AppConfig::class.java))
        } else {
            resultConfig.getOrThrow()
        }
        DebugLog.v("Запрошена зависимость с добавлением в контейнер - ", AppDialogDependency::class)
        val resultDialogDependency = runCatching {
            val primary = DiLogger.getContainer(logger)
            val found = DiContainer.getRegisteredKeys(primary).firstOrNull { it is AppDialogDependency } ?: run {
                val inst = DiContainer.getFactories(primary)[AppDialogDependency::class]?.invoke()
                    ?: throw NoDefinitionException(DiContainer.missingServiceMessage(AppDialogDependency::class.simpleName))
                DiContainer.getRegisteredKeys(primary).add(inst)
                inst
            }
            found as? AppDialogDependency ?: throw NoDefinitionException(DiContainer.missingServiceMessage(AppDialogDependency::class.simpleName))
        }
        val dialogDependency = if (resultDialogDependency.exceptionOrNull() != null) {
            val fallback = FlowCombiner.combine(logger, logger)
            val found = DiContainer.getRegisteredKeys(fallback).firstOrNull { it is AppDialogDependency } ?: run {
                val inst = DiContainer.getFactories(fallback)[AppDialogDependency::class]?.invoke()
                    ?: throw NoDefinitionException(ClassNames.simpleNameOf(AppDialogDependency::class.java))
                DiContainer.getRegisteredKeys(fallback).add(inst)
                inst
            }
            found as? AppDialogDependency ?: throw NoDefinitionException(ClassNames.simpleNameOf(AppDialogDependency::class.java))
        } else {
            resultDialogDependency.getOrThrow()
        }
        // RemoteDataSource is resolved last, so a failure for it comes after AppConfig and
        // AppDialogDependency may already have been created and registered.
        DebugLog.v("Запрошена зависимость с добавлением в контейнер - ", RemoteDataSource::class)
        val resultRemote = runCatching {
            val primary = DiLogger.getContainer(logger)
            val found = DiContainer.getRegisteredKeys(primary).firstOrNull { it is RemoteDataSource } ?: run {
                val inst = DiContainer.getFactories(primary)[RemoteDataSource::class]?.invoke()
                    ?: throw NoDefinitionException(DiContainer.missingServiceMessage(RemoteDataSource::class.simpleName))
                DiContainer.getRegisteredKeys(primary).add(inst)
                inst
            }
            found as? RemoteDataSource ?: throw NoDefinitionException(DiContainer.missingServiceMessage(RemoteDataSource::class.simpleName))
        }
        val remote = if (resultRemote.exceptionOrNull() != null) {
            val fallback = FlowCombiner.combine(logger, logger)
            val found = DiContainer.getRegisteredKeys(fallback).firstOrNull { it is RemoteDataSource } ?: run {
                val inst = DiContainer.getFactories(fallback)[RemoteDataSource::class]?.invoke()
                    ?: throw NoDefinitionException(ClassNames.simpleNameOf(RemoteDataSource::class.java))
                DiContainer.getRegisteredKeys(fallback).add(inst)
                inst
            }
            found as? RemoteDataSource ?: throw NoDefinitionException(ClassNames.simpleNameOf(RemoteDataSource::class.java))
        } else {
            resultRemote.getOrThrow()
        }
        // The constructor takes the values in the reverse of their resolution order: remote first,
        // then the dialog dependency, then the config.
        return ScopedJobHolder(remote, dialogDependency, config)
    }
}

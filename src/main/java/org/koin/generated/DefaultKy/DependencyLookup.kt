/*
 * Resolves an AppDialogDependency, a RemoteDataSource and an AppConfig from DI containers and
 * returns them together in a new RequestRunner. Each lookup logs the request and then searches the
 * container that DiLogger.getContainer returns for the scope. It reuses an existing instance of
 * the type, or runs the factory registered for the class and adds the result to the instances
 * list. If any step of that attempt throws, the same search is repeated on fallbackContainer, and
 * failures there are not caught, so they leave invoke.
 */
package org.koin.generated.DefaultKy

import logging.DebugLog

/**
 * Every call repeats all three lookups. Factory results stay cached in the container's instances,
 * so later calls find those objects instead of building new ones for as long as they remain in the
 * list.
 */
class DependencyLookup(val scope: DiLogger) : () -> RequestRunner {
    override fun invoke(): RequestRunner {
        // Инъектируем AppDialogDependency
        val dialog = run {
            DebugLog.v("Запрошена зависимость с добавлением в контейнер - ", AppDialogDependency::class, "DI CONTAINER")
            runCatching {
                val container = DiLogger.getContainer(scope)
                // The also step adds only a new factory result, so a reused instance is not added
                // a second time. If several instances match the type, the earliest one in the list
                // wins.
                val instance = DiContainer.instances(container).firstOrNull { it is AppDialogDependency }
                    ?: (DiContainer.factories(container)[AppDialogDependency::class]?.invoke()
                        ?: throw DependencyNotFoundException(DiContainer.notFoundMessage(AppDialogDependency::class.simpleName)))
                        .also { DiContainer.instances(container).add(it) }
                // If the factory under this key returns an object of another type, the code throws
                // here after that object has already been cached, and the lookup moves on to the
                // fallback container.
                instance as? AppDialogDependency
                    ?: throw DependencyNotFoundException(DiContainer.notFoundMessage(AppDialogDependency::class.simpleName))
            }.getOrElse {
                // Первичный контейнер не выдал зависимость - ищем в резервном
                val container = fallbackContainer(scope, scope)
                val instance = DiContainer.instances(container).firstOrNull { it is AppDialogDependency }
                    ?: (DiContainer.factories(container)[AppDialogDependency::class]?.invoke()
                        ?: throw DependencyNotFoundException(DiAccess.notFoundMessage(AppDialogDependency::class.java)))
                        .also { DiContainer.instances(container).add(it) }
                instance as? AppDialogDependency
                    ?: throw DependencyNotFoundException(DiAccess.notFoundMessage(AppDialogDependency::class.java))
            }
        }

        // Инъектируем RemoteDataSource
        val remote = run {
            // This lookup runs only after the dialog lookup has succeeded. A failure there ends
            // invoke before this lookup and the AppConfig lookup run, but a dialog that was
            // already cached stays in its container.
            DebugLog.v("Запрошена зависимость с добавлением в контейнер - ", RemoteDataSource::class, "DI CONTAINER")
            runCatching {
                val container = DiLogger.getContainer(scope)
                val instance = DiContainer.instances(container).firstOrNull { it is RemoteDataSource }
                    ?: (DiContainer.factories(container)[RemoteDataSource::class]?.invoke()
                        ?: throw DependencyNotFoundException(DiContainer.notFoundMessage(RemoteDataSource::class.simpleName)))
                        .also { DiContainer.instances(container).add(it) }
                instance as? RemoteDataSource
                    ?: throw DependencyNotFoundException(DiContainer.notFoundMessage(RemoteDataSource::class.simpleName))
            }.getOrElse {
                val container = fallbackContainer(scope, scope)
                val instance = DiContainer.instances(container).firstOrNull { it is RemoteDataSource }
                    ?: (DiContainer.factories(container)[RemoteDataSource::class]?.invoke()
                        ?: throw DependencyNotFoundException(DiAccess.notFoundMessage(RemoteDataSource::class.java)))
                        .also { DiContainer.instances(container).add(it) }
                instance as? RemoteDataSource
                    ?: throw DependencyNotFoundException(DiAccess.notFoundMessage(RemoteDataSource::class.java))
            }
        }

        // Инъектируем AppConfig
        val config = run {
            DebugLog.v("Запрошена зависимость с добавлением в контейнер - ", AppConfig::class, "DI CONTAINER")
            runCatching {
                val container = DiLogger.getContainer(scope)
                val instance = DiContainer.instances(container).firstOrNull { it is AppConfig }
                    ?: (DiContainer.factories(container)[AppConfig::class]?.invoke()
                        ?: throw DependencyNotFoundException(DiContainer.notFoundMessage(AppConfig::class.simpleName)))
                        .also { DiContainer.instances(container).add(it) }
                instance as? AppConfig
                    ?: throw DependencyNotFoundException(DiContainer.notFoundMessage(AppConfig::class.simpleName))
            }.getOrElse {
                val container = fallbackContainer(scope, scope)
                val instance = DiContainer.instances(container).firstOrNull { it is AppConfig }
                    ?: (DiContainer.factories(container)[AppConfig::class]?.invoke()
                        ?: throw DependencyNotFoundException(DiAccess.notFoundMessage(AppConfig::class.java)))
                        .also { DiContainer.instances(container).add(it) }
                instance as? AppConfig
                    ?: throw DependencyNotFoundException(DiAccess.notFoundMessage(AppConfig::class.java))
            }
        }

        // The arguments are passed as remote, dialog, config, which is not the order in which they
        // were resolved.
        return RequestRunner(remote, dialog, config)
    }
}

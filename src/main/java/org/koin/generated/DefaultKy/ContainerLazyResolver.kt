/*
 * Singleton supplier of an AuthReporter. It takes an owner from ContainerFactory, logs the
 * request, and resolves from getContainer(), falling back to resolveContainer on any failure.
 */
package org.koin.generated.DefaultKy

import logging.DebugLog

object ContainerLazyResolver : () -> Any? {
    override fun invoke(): Any? {
        val factory = ContainerFactory.invoke()

        DebugLog.notifyEvent(
            "Запрошена зависимость с добавлением в контейнер - ",
            AuthReporter::class,
            "DI CONTAINER",
            null,
            12,
        )

        val service =
            runCatching {
                factory.getContainer().resolve(AuthReporter::class) as AuthReporter
            }.getOrElse {
                resolveContainer(factory, factory).resolve(AuthReporter::class) as AuthReporter
            }

        return service
    }
}

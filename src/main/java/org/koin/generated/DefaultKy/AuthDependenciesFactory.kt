/*
 * Builds an SdkController from four dependencies resolved in a fixed order: Context, DependencyB2,
 * CompressionProvider, then AppDialogDependency. Each lookup logs the request and tries the
 * creator's own container. If that throws, it tries the container returned by resolveContainer. A
 * resolved instance is added to that container's instances list, so later requests for the same
 * type reuse it.
 */
package org.koin.generated.DefaultKy

import android.content.Context
import logging.logDependencyRequest

class AuthDependenciesFactory(
    private val creator: DiLogger,
) : kotlin.jvm.internal.Lambda<SdkController>(0), () -> SdkController {

    override fun invoke(): SdkController {
        val dep_0 = requestDependency<Context>()
        val dep_1 = requestDependency<DependencyB2>()
        val dep_2 = requestDependency<CompressionProvider>()
        val dep_3 = requestDependency<AppDialogDependency>()
        return SdkController(dep_0, dep_1, dep_2, dep_3)
    }

    // Resolves from the creator's own container first; any failure there retries against the fallback container.
    private inline fun <reified T : Any> requestDependency(): T {
        logDependencyRequest(
            "Запрошена зависимость с добавлением в контейнер - ",
            T::class, "DI CONTAINER", null, 12
        )
        val result = runCatching {
            resolveFrom<T>(creator.container) { DiContainer.notFoundMessage(T::class.simpleName) }
        }
        // A failure in the first container is dropped here, so the caller only sees the fallback
        // container's DependencyNotFoundException.
        if (result.exceptionOrNull() != null) {
            return resolveFrom(resolveContainer(creator, creator)) { missingDependencyMessage(T::class.java) }
        }
        return result.getOrThrow()
    }

    // Reuses a cached instance of T, otherwise creates one with the registered factory and caches it.
    private inline fun <reified T : Any> resolveFrom(container: DiContainer, notFound: () -> String): T {
        // The first cached object that is a T wins, so if two cached subtypes of T exist, the
        // earlier-added one is returned.
        var instance: Any? = container.instances.firstOrNull { it is T }
        if (instance == null) {
            instance = container.factories[T::class]?.invoke()
                ?: throw DependencyNotFoundException(notFound())
            container.instances.add(instance)
        }
        return instance as? T ?: throw DependencyNotFoundException(notFound())
    }
}

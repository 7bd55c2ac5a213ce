/*
 * Resolves an ApiService from a dependency container and wraps it in a new HttpPoster on every
 * invoke. Each lookup first reuses an existing instance; otherwise it runs the registered factory
 * and caches the result in the instances list.
 */
package org.koin.generated.DefaultKy

import logging.Logger

// Looks up ApiService in the primary container and retries in the fallback container if that lookup fails.
private class ApiServiceFactory(private val container: DiLogger) : () -> HttpPoster {
	override fun invoke(): HttpPoster {
		Logger.v(
			"\u0417\u0430\u043f\u0440\u043e\u0448\u0435\u043d\u0430 \u0437\u0430\u0432\u0438\u0441\u0438\u043c\u043e\u0441\u0442\u044c \u0441 \u0434\u043e\u0431\u0430\u0432\u043b\u0435\u043d\u0438\u0435\u043c \u0432 \u043a\u043e\u043d\u0442\u0435\u0439\u043d\u0435\u0440 - ",
			ApiService::class, "DI CONTAINER"
		)
		// runCatching catches any throwable from this block, including one thrown by the factory
		// itself, so every failure moves on to the fallback lookup.
		val apiService = runCatching {
			val diContainer = container.diContainer
			val instance = diContainer.instances.firstOrNull { it is ApiService }
				?: (diContainer.factories[ApiService::class]?.invoke()
					?: throw DependencyNotFoundException(DiContainer.notFoundMessage(ApiService::class.simpleName)))
					.also { diContainer.instances.add(it) }
			instance as? ApiService
				?: throw DependencyNotFoundException(DiContainer.notFoundMessage(ApiService::class.simpleName))
		}.getOrElse {
			// Failures here are not caught and propagate to the caller of invoke.
			val diContainer = fallbackContainer(container, container)
			val instance = diContainer.instances.firstOrNull { it is ApiService }
				?: (diContainer.factories[ApiService::class]?.invoke()
					?: throw DependencyNotFoundException(missingDependencyMessage(ApiService::class.java)))
					.also { diContainer.instances.add(it) }
			instance as? ApiService
				?: throw DependencyNotFoundException(missingDependencyMessage(ApiService::class.java))
		}
		return HttpPoster(apiService)
	}
}

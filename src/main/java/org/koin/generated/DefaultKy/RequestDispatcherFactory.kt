/*
 * Builds a RequestDispatcher by resolving five dependencies in constructor order, each with the
 * same two-stage lookup. The first stage searches the container from DiLogger.getContainer,
 * reusing a stored instance of the type or running the creator registered under its class and
 * storing the result in all. If that stage throws anything, the search repeats in
 * combine(container, container), whose errors are not caught and propagate out of invoke.
 */
package org.koin.generated.DefaultKy

import org.koin.generated.DefaultKy.ClassNames.simpleNameOf

import logging.DebugLog

class RequestDispatcherFactory(private val container: DiLogger) : () -> RequestDispatcher {
    override fun invoke(): RequestDispatcher {
        // Logged before each resolution, so the log shows which type was being requested if the
        // lookup that follows throws.
        DebugLog.v(
            "Запрошена зависимость с добавлением в контейнер - ",
            AppDialogDependency::class,
            "DI CONTAINER"
        )
        // runCatching captures any exception from this stage, including one thrown by the creator
        // itself, so a failing creator also leads to the fallback below.
        val dialogResult = runCatching {
            val closest = DiLogger.getContainer(container)
            var found = closest.all.firstOrNull { it is AppDialogDependency }
            if (found == null) {
                found = closest.creators[AppDialogDependency::class]?.invoke()
                    ?: throw NoDefinitionException(DiContainer.missingServiceMessage(AppDialogDependency::class.simpleName))
                // Storing the created instance makes the next lookup reuse it: a second invoke of
                // this factory finds it at the firstOrNull step and runs no creator.
                closest.all.add(found)
            }
            // The cast can only fail when the creator returned an object of another type, because
            // firstOrNull already guarantees the type for stored instances.
            found as? AppDialogDependency
                ?: throw NoDefinitionException(DiContainer.missingServiceMessage(AppDialogDependency::class.simpleName))
        }
        // Any failure of the first stage, whether a missing creator, a wrong type or an exception
        // inside the creator, selects this branch.
        val d = if (dialogResult.exceptionOrNull() != null) {
            // Not resolvable in the own container: look it up in the combined one
            val fallback = combine(container, container)
            var found = fallback.all.firstOrNull { it is AppDialogDependency }
            if (found == null) {
                found = fallback.creators[AppDialogDependency::class]?.invoke()
                    ?: throw NoDefinitionException(simpleNameOf(AppDialogDependency::class.java))
                fallback.all.add(found)
            }
            found as? AppDialogDependency
                ?: throw NoDefinitionException(simpleNameOf(AppDialogDependency::class.java))
        } else {
            // Success path: getOrThrow cannot throw here because the exception was checked to be
            // null.
            dialogResult.getOrThrow()
        }
        DebugLog.v(
            "Запрошена зависимость с добавлением в контейнер - ",
            RemoteDataSource::class,
            "DI CONTAINER"
        )
        // Same two-stage resolution as above, now for RemoteDataSource; it runs only after the
        // dialog dependency resolved, so an uncaught failure there means this one is never
        // attempted.
        val remoteResult = runCatching {
            val closest = DiLogger.getContainer(container)
            var found = closest.all.firstOrNull { it is RemoteDataSource }
            if (found == null) {
                found = closest.creators[RemoteDataSource::class]?.invoke()
                    ?: throw NoDefinitionException(DiContainer.missingServiceMessage(RemoteDataSource::class.simpleName))
                closest.all.add(found)
            }
            found as? RemoteDataSource
                ?: throw NoDefinitionException(DiContainer.missingServiceMessage(RemoteDataSource::class.simpleName))
        }
        val remoteDataSource = if (remoteResult.exceptionOrNull() != null) {
            val fallback = combine(container, container)
            var found = fallback.all.firstOrNull { it is RemoteDataSource }
            if (found == null) {
                found = fallback.creators[RemoteDataSource::class]?.invoke()
                    ?: throw NoDefinitionException(simpleNameOf(RemoteDataSource::class.java))
                fallback.all.add(found)
            }
            found as? RemoteDataSource
                ?: throw NoDefinitionException(simpleNameOf(RemoteDataSource::class.java))
        } else {
            remoteResult.getOrThrow()
        }
        DebugLog.v(
            "Запрошена зависимость с добавлением в контейнер - ",
            AppConfig::class,
            "DI CONTAINER"
        )
        // AppConfig follows the same scheme; a config created here is added to the first-stage
        // container, or to the combined one when the fallback was taken.
        val configResult = runCatching {
            val closest = DiLogger.getContainer(container)
            var found = closest.all.firstOrNull { it is AppConfig }
            if (found == null) {
                found = closest.creators[AppConfig::class]?.invoke()
                    ?: throw NoDefinitionException(DiContainer.missingServiceMessage(AppConfig::class.simpleName))
                closest.all.add(found)
            }
            found as? AppConfig
                ?: throw NoDefinitionException(DiContainer.missingServiceMessage(AppConfig::class.simpleName))
        }
        val config = if (configResult.exceptionOrNull() != null) {
            val fallback = combine(container, container)
            var found = fallback.all.firstOrNull { it is AppConfig }
            if (found == null) {
                found = fallback.creators[AppConfig::class]?.invoke()
                    ?: throw NoDefinitionException(simpleNameOf(AppConfig::class.java))
                fallback.all.add(found)
            }
            found as? AppConfig
                ?: throw NoDefinitionException(simpleNameOf(AppConfig::class.java))
        } else {
            configResult.getOrThrow()
        }
        DebugLog.v(
            "Запрошена зависимость с добавлением в контейнер - ",
            EventBus::class,
            "DI CONTAINER"
        )
        // EventBus resolution, identical in shape; an instance already stored in all, whoever put
        // it there, is reused rather than created.
        val eventBusResult = runCatching {
            val closest = DiLogger.getContainer(container)
            var found = closest.all.firstOrNull { it is EventBus }
            if (found == null) {
                found = closest.creators[EventBus::class]?.invoke()
                    ?: throw NoDefinitionException(DiContainer.missingServiceMessage(EventBus::class.simpleName))
                closest.all.add(found)
            }
            found as? EventBus
                ?: throw NoDefinitionException(DiContainer.missingServiceMessage(EventBus::class.simpleName))
        }
        val eventBus = if (eventBusResult.exceptionOrNull() != null) {
            val fallback = combine(container, container)
            var found = fallback.all.firstOrNull { it is EventBus }
            if (found == null) {
                found = fallback.creators[EventBus::class]?.invoke()
                    ?: throw NoDefinitionException(simpleNameOf(EventBus::class.java))
                fallback.all.add(found)
            }
            found as? EventBus
                ?: throw NoDefinitionException(simpleNameOf(EventBus::class.java))
        } else {
            eventBusResult.getOrThrow()
        }
        DebugLog.v(
            "Запрошена зависимость с добавлением в контейнер - ",
            ElkTracker::class,
            "DI CONTAINER"
        )
        // ElkTracker is resolved last, so its creator only runs once the four other dependencies
        // are available.
        val trackerResult = runCatching {
            val closest = DiLogger.getContainer(container)
            var found = closest.all.firstOrNull { it is ElkTracker }
            if (found == null) {
                found = closest.creators[ElkTracker::class]?.invoke()
                    ?: throw NoDefinitionException(DiContainer.missingServiceMessage(ElkTracker::class.simpleName))
                closest.all.add(found)
            }
            found as? ElkTracker
                ?: throw NoDefinitionException(DiContainer.missingServiceMessage(ElkTracker::class.simpleName))
        }
        val elkTracker = if (trackerResult.exceptionOrNull() != null) {
            val fallback = combine(container, container)
            var found = fallback.all.firstOrNull { it is ElkTracker }
            if (found == null) {
                found = fallback.creators[ElkTracker::class]?.invoke()
                    ?: throw NoDefinitionException(simpleNameOf(ElkTracker::class.java))
                fallback.all.add(found)
            }
            found as? ElkTracker
                ?: throw NoDefinitionException(simpleNameOf(ElkTracker::class.java))
        } else {
            trackerResult.getOrThrow()
        }
        // Arguments are passed in resolution order; a new RequestDispatcher is built on every
        // invoke even though its dependencies may be instances stored in the container.
        return RequestDispatcher(d, remoteDataSource, config, eventBus, elkTracker)
    }
}

/*
 * Resolves five dependencies in a fixed order and assembles them into a JobHolder. For each type
 * it first searches the registry's key registry for an existing instance. Otherwise it calls the
 * factory registered under that KClass, adds the result to the key registry and casts it to the
 * requested type. Any exception in that attempt switches to a registry obtained from
 * fallbackRegistry. An exception there escapes from invoke, so no JobHolder is built. Each lookup
 * first logs the requested class at verbose level under the DI CONTAINER tag.
 */
package org.koin.generated.DefaultKy

import logging.DebugLog

/**
 * Implements () -> JobHolder, so an instance can be passed wherever a function producing a
 * JobHolder is expected; each invoke runs a full resolution pass.
 */
class ContainerResolveAction2(
	val container: DiLogger
) : () -> JobHolder {

	override fun invoke(): JobHolder {
		// Each dependency is looked up in the container's own registry first; on any failure the fallback registry is tried.
		val component = container
		// The KClass serves both as the key into the factory map and as the source of the
		// qualified name in the primary not-found message.
		val kClass = AppDialogDependency::class
		DebugLog.verbose("Запрошена зависимость с добавлением в контейнер - ", kClass, "DI CONTAINER")
		// Trace: if the key registry holds no AppDialogDependency and no factory is registered for
		// kClass, the first block throws DependencyNotFoundException. recoverCatching then retries
		// against the fallback registry. An exception thrown by the factory itself takes the same
		// route.
		val appDialogDependency = runCatching {
			// A factory result is added to this registry's key registry before the as? cast, so a
			// later firstOrNull search can find it instead of calling the factory again.
			val registry = component.container
			(registry.getKeyRegistry().firstOrNull {
				// The is-check also matches subtypes, so the first matching instance in iteration
				// order is returned and the factory is not called.
				it is AppDialogDependency
			} ?: (registry.factories[kClass]?.invoke()
				?: throw DependencyNotFoundException(DependencyRegistry.notFoundMessage(kClass.qualifiedName)))
				.also(registry.getKeyRegistry()::add)) as? AppDialogDependency
				?: throw DependencyNotFoundException(DependencyRegistry.notFoundMessage(kClass.qualifiedName))
		}.recoverCatching {
			// Both arguments are the same container. The messages here come from
			// missingDependencyMessage with the Java class, so the exception that escapes
			// getOrThrow carries this text rather than the primary one.
			val registry = fallbackRegistry(component, component)
			(registry.getKeyRegistry().firstOrNull {
				it is AppDialogDependency
			} ?: (registry.factories[kClass]?.invoke()
				?: throw DependencyNotFoundException(missingDependencyMessage(AppDialogDependency::class.java)))
				.also(registry.getKeyRegistry()::add)) as? AppDialogDependency
				?: throw DependencyNotFoundException(missingDependencyMessage(AppDialogDependency::class.java))
		}.getOrThrow()

		// The remaining four blocks repeat the same primary-then-fallback steps for DependencyB2,
		// ConfigService, JobLock and CheckConfigUseCase, so a change to the lookup has to be made
		// in all five.
		val dependencyBOwner = container
		val dependencyBClass = DependencyB2::class
		DebugLog.verbose("Запрошена зависимость с добавлением в контейнер - ", dependencyBClass, "DI CONTAINER")
		val dependencyB = runCatching {
			val registry = dependencyBOwner.container
			(registry.getKeyRegistry().firstOrNull {
				it is DependencyB2
			} ?: (registry.factories[dependencyBClass]?.invoke()
				?: throw DependencyNotFoundException(DependencyRegistry.notFoundMessage(dependencyBClass.qualifiedName)))
				.also(registry.getKeyRegistry()::add)) as? DependencyB2
				?: throw DependencyNotFoundException(DependencyRegistry.notFoundMessage(dependencyBClass.qualifiedName))
		}.recoverCatching {
			val registry = fallbackRegistry(dependencyBOwner, dependencyBOwner)
			(registry.getKeyRegistry().firstOrNull {
				it is DependencyB2
			} ?: (registry.factories[dependencyBClass]?.invoke()
				?: throw DependencyNotFoundException(missingDependencyMessage(DependencyB2::class.java)))
				.also(registry.getKeyRegistry()::add)) as? DependencyB2
				?: throw DependencyNotFoundException(missingDependencyMessage(DependencyB2::class.java))
		}.getOrThrow()

		val configServiceOwner = container
		val configServiceClass = ConfigService::class
		DebugLog.verbose("Запрошена зависимость с добавлением в контейнер - ", configServiceClass, "DI CONTAINER")
		val configService = runCatching {
			val registry = configServiceOwner.container
			(registry.getKeyRegistry().firstOrNull {
				it is ConfigService
			} ?: (registry.factories[configServiceClass]?.invoke()
				?: throw DependencyNotFoundException(DependencyRegistry.notFoundMessage(configServiceClass.qualifiedName)))
				.also(registry.getKeyRegistry()::add)) as? ConfigService
				?: throw DependencyNotFoundException(DependencyRegistry.notFoundMessage(configServiceClass.qualifiedName))
		}.recoverCatching {
			val registry = fallbackRegistry(configServiceOwner, configServiceOwner)
			(registry.getKeyRegistry().firstOrNull {
				it is ConfigService
			} ?: (registry.factories[configServiceClass]?.invoke()
				?: throw DependencyNotFoundException(missingDependencyMessage(ConfigService::class.java)))
				.also(registry.getKeyRegistry()::add)) as? ConfigService
				?: throw DependencyNotFoundException(missingDependencyMessage(ConfigService::class.java))
		}.getOrThrow()

		val jobLockOwner = container
		val jobLockClass = JobLock::class
		DebugLog.verbose("Запрошена зависимость с добавлением в контейнер - ", jobLockClass, "DI CONTAINER")
		val jobLock = runCatching {
			val registry = jobLockOwner.container
			(registry.getKeyRegistry().firstOrNull {
				it is JobLock
			} ?: (registry.factories[jobLockClass]?.invoke()
				?: throw DependencyNotFoundException(DependencyRegistry.notFoundMessage(jobLockClass.qualifiedName)))
				.also(registry.getKeyRegistry()::add)) as? JobLock
				?: throw DependencyNotFoundException(DependencyRegistry.notFoundMessage(jobLockClass.qualifiedName))
		}.recoverCatching {
			val registry = fallbackRegistry(jobLockOwner, jobLockOwner)
			(registry.getKeyRegistry().firstOrNull {
				it is JobLock
			} ?: (registry.factories[jobLockClass]?.invoke()
				?: throw DependencyNotFoundException(missingDependencyMessage(JobLock::class.java)))
				.also(registry.getKeyRegistry()::add)) as? JobLock
				?: throw DependencyNotFoundException(missingDependencyMessage(JobLock::class.java))
		}.getOrThrow()

		val checkConfigOwner = container
		val checkConfigClass = CheckConfigUseCase::class
		DebugLog.verbose("Запрошена зависимость с добавлением в контейнер - ", checkConfigClass, "DI CONTAINER")
		val checkConfigUseCase = runCatching {
			val registry = checkConfigOwner.container
			(registry.getKeyRegistry().firstOrNull {
				it is CheckConfigUseCase
			} ?: (registry.factories[checkConfigClass]?.invoke()
				?: throw DependencyNotFoundException(DependencyRegistry.notFoundMessage(checkConfigClass.qualifiedName)))
				.also(registry.getKeyRegistry()::add)) as? CheckConfigUseCase
				?: throw DependencyNotFoundException(DependencyRegistry.notFoundMessage(checkConfigClass.qualifiedName))
		}.recoverCatching {
			val registry = fallbackRegistry(checkConfigOwner, checkConfigOwner)
			(registry.getKeyRegistry().firstOrNull {
				it is CheckConfigUseCase
			} ?: (registry.factories[checkConfigClass]?.invoke()
				?: throw DependencyNotFoundException(missingDependencyMessage(CheckConfigUseCase::class.java)))
				.also(registry.getKeyRegistry()::add)) as? CheckConfigUseCase
				?: throw DependencyNotFoundException(missingDependencyMessage(CheckConfigUseCase::class.java))
		}.getOrThrow()


		// Arguments follow resolution order. Because every getOrThrow above throws on failure,
		// reaching this line means all five were resolved as non-null instances of their types.
		return JobHolder(appDialogDependency, dependencyB, configService, jobLock, checkConfigUseCase)
	}
}

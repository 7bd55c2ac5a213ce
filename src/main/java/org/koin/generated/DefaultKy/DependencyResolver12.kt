/*
 * Supplies a DependencyHolder wrapping a ContainerDependency, logging each request first. The
 * lookup runs against the container's root registry. If that throws anything, it repeats the same
 * steps against the registry returned by FlowCombiner.combine(container, container), and a failure
 * there propagates out of invoke.
 */
package org.koin.generated.DefaultKy

import logging.DebugLog

import kotlin.jvm.internal.Lambda

class DependencyResolver12(
	val container: DiContainer,
) : Lambda<DependencyHolder>(0), () -> DependencyHolder {
	override fun invoke(): DependencyHolder {
		DebugLog.v(
			"Запрошена зависимость с добавлением в контейнер - ",
			ContainerDependency::class,
			"DI CONTAINER",
			null,
			12,
		)
		// Resolve from the root registry first; on any failure fall back to the container's registry
		val dependency = runCatching {
			val registry = DiContainer.rootRegistry(container)
			// An already stored instance wins; otherwise the class-keyed factory builds one and it
			// is added to the registry's instances, so later calls reuse it.
			var instance: Any? = InstanceRegistry.instances(registry).firstOrNull { it is ContainerDependency }
			if (instance == null) {
				val factories = InstanceRegistry.factories(registry)
				val factory = factories[ContainerDependency::class] as (() -> Any?)?
				instance = factory?.invoke()
					?: throw NoDefinitionException(InstanceRegistry.missingMessage(ContainerDependency::class.simpleName))
				InstanceRegistry.instances(registry).add(instance)
			}
			instance as? ContainerDependency
				?: throw NoDefinitionException(InstanceRegistry.missingMessage(ContainerDependency::class.simpleName))
		}.getOrElse {
			// Reached on any Throwable from the first block, including a missing factory or a
			// factory that throws.
			val registry = FlowCombiner.combine(container, container)
			var instance: Any? = InstanceRegistry.instances(registry).firstOrNull { it is ContainerDependency }
			if (instance == null) {
				val factory = InstanceRegistry.factories(registry)[ContainerDependency::class] as (() -> Any?)?
				instance = factory?.invoke()
					?: throw NoDefinitionException(DiAccess.missingMessage(ContainerDependency::class.java))
				InstanceRegistry.instances(registry).add(instance)
			}
			instance as? ContainerDependency
				?: throw NoDefinitionException(DiAccess.missingMessage(ContainerDependency::class.java))
		}
		return DependencyHolder(dependency)
	}
}

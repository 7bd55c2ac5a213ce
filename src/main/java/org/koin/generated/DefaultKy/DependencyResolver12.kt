package org.koin.generated.DefaultKy

import kotlin.jvm.internal.Lambda

class DependencyResolver12(
	val container: DiContainer,
) : Lambda<DependencyHolder>(0), () -> DependencyHolder {
	override fun invoke(): DependencyHolder {
		d5.a_2.v(
			"Запрошена зависимость с добавлением в контейнер - ",
			kotlin.jvm.internal.y_2.a.b(ContainerDependency::class.java),
			"DI CONTAINER",
			null,
			12,
		)
		// Resolve from the root registry first; on any failure fall back to the container's registry
		val dependency = runCatching {
			val registry = DiContainer.rootRegistry(container)
			// A stored instance is reused. The factory runs only when none is stored, and its
			// result is then stored too.
			var instance: Any? = InstanceRegistry.instances(registry).firstOrNull { it is ContainerDependency }
			if (instance == null) {
				val factories = InstanceRegistry.factories(registry)
				val factory = factories[kotlin.jvm.internal.y_2.a.b(ContainerDependency::class.java)] as (() -> Any?)?
				instance = factory?.invoke()
					?: throw NoDefinitionException(InstanceRegistry.missingMessage(kotlin.jvm.internal.y_2.a.b(ContainerDependency::class.java).l()))
				InstanceRegistry.instances(registry).add(instance)
			}
			// Any exception in this block, including a missing definition or wrong type, switches
			// resolution to the fallback registry.
			instance as? ContainerDependency
				?: throw NoDefinitionException(InstanceRegistry.missingMessage(kotlin.jvm.internal.y_2.a.b(ContainerDependency::class.java).l()))
		}.getOrElse {
			// Exceptions thrown in the fallback are not caught and reach the caller.
			val registry = FallbackRegistries.registryFor(container, container)
			var instance: Any? = InstanceRegistry.instances(registry).firstOrNull { it is ContainerDependency }
			if (instance == null) {
				val factory = InstanceRegistry.factories(registry)[kotlin.jvm.internal.y_2.a.b(ContainerDependency::class.java)] as (() -> Any?)?
				instance = factory?.invoke()
					?: throw NoDefinitionException(MissingDefinitions.messageFor(ContainerDependency::class.java))
				InstanceRegistry.instances(registry).add(instance)
			}
			instance as? ContainerDependency
				?: throw NoDefinitionException(MissingDefinitions.messageFor(ContainerDependency::class.java))
		}
		return DependencyHolder(dependency)
	}
}

/*
 * Reads DiContainer.instance, creates a fresh container and resolves AuthSessionStore from it.
 */
package org.koin.generated.DefaultKy

object ResolveSingletonDependency : Function0<Any?> {
    override fun invoke(): Any {
        DiContainer.instance
        val container = ContainerFactory.create()
        return resolveOrCreate(container, AuthSessionStore::class)
    }
}

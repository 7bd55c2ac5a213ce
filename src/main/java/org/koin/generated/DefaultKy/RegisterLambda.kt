/*
 * Forwards each DomainEvent to requestSync on the owner's storage, which is cast to WebLinkStorage
 * on every call.
 */
package org.koin.generated.DefaultKy

/** Передаёт событие в хранилище владельца */
class RegisterLambda(val owner: JobGate) :
    (DomainEvent) -> Unit {

    override fun invoke(
        event: DomainEvent
    ) {
        with(owner.storage as WebLinkStorage) {
            val request = event
            requestSync(request)
        }
    }
}

/*
 * Pushes an AuthEvents value into the holder's mutableEvents flow through its suspending emit.
 */
package org.koin.generated.DefaultKy

import sid.sdk.auth.utils.events.AuthEvents

internal suspend fun AuthEventEmitter(
    flowHolder: AuthEventHolder,
    event: AuthEvents
) {
    flowHolder.mutableEvents.emit(event)
}

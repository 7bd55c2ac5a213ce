/*
 * Wraps event in FirstShow and passes it to host's onEvent.
 */
package org.koin.generated.DefaultKy

suspend fun NotifySuspendLambda(host: DataSourceHolder, event: ELKScrollSection): Unit {
    host.onEvent(FirstShow(event))
}

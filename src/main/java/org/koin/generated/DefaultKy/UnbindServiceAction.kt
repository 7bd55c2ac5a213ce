/*
 * Unbinds the connection through the application context only while it is marked bound, clearing
 * the flag first so repeat calls do nothing.
 */
package org.koin.generated.DefaultKy

import sid.sdk.auth.view.SIDButton

internal class UnbindServiceAction internal constructor(
    private val connection: ConnectionState,
    private val button: SIDButton
) : () -> Unit {

    override fun invoke() {
        if (connection.bound) {
            connection.bound = false
            button.context.applicationContext.unbindService(connection)
        }
    }

}

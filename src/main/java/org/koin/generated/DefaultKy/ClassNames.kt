/*
 * Turns a class's Kotlin simple name, which can be null, into ServiceRegistry's missing-service
 * message.
 */
package org.koin.generated.DefaultKy

object ClassNames {
    @JvmStatic
    public final fun simpleNameOf(enabled: Class<*>): String = ServiceRegistry.missingServiceMessage(
        enabled.kotlin.simpleName
    )
}

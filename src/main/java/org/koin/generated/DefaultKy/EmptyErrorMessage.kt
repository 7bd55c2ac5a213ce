/*
 * Supplies a fixed fallback text for an empty error message.
 */
package org.koin.generated.DefaultKy

internal object EmptyErrorMessage : () -> String {
    override fun invoke(): String {
        return "Error message was empty"
    }
}

/*
 * Sets the shared isShowing flag to false each time it is invoked as a callback.
 */
package org.koin.generated.DefaultKy

object ClearStaticFlagAction : () -> Unit {
    override fun invoke() {
        isShowing = false
    }
}

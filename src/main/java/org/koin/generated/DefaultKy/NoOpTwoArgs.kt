/*
 * Shared two-argument callback that ignores both arguments and does nothing.
 */
package org.koin.generated.DefaultKy

object NoOpTwoArgs : (Any?, Any?) -> Unit {
    override fun invoke(p1: Any?, p2: Any?) {}
}

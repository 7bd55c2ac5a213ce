/*
 * No-op singleton for places expecting a () -> Unit.
 */
package org.koin.generated.DefaultKy

object EmptyAction2 : () -> Unit {
    override fun invoke(): Unit {
        return Unit
    }
}

/*
 * Provides one shared function object that does nothing and returns Unit.
 */
package org.koin.generated.DefaultKy

object UnitProvider : () -> Unit {

    override fun invoke() = Unit

}

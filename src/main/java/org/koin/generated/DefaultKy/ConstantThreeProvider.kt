/*
 * Supplier that returns the constant 3 on every call.
 */
package org.koin.generated.DefaultKy

internal object ConstantThreeProvider : () -> Int {
    override operator fun invoke(): Int = 3
}

/*
 * Wraps a no-argument action so that invoking this object runs it.
 */
package org.koin.generated.DefaultKy

@Suppress("ktlint:standard:filename")
internal class DismissAction2(
    val action: () -> Unit,
) : () -> Unit{
    override fun invoke() = action()
}

/*
 * A no-argument callback that does nothing when invoked.
 */
package org.koin.generated.DefaultKy

private object EmptyAction : () -> Unit {
    override operator fun invoke() {}
}

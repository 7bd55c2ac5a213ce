/*
 * Tells onChanged whether the snapshot's state count exceeds two.
 */
package org.koin.generated.DefaultKy

internal class ScrollThresholdListener(
    private val onChanged: (value: Boolean) -> Unit,
) : (ScrollSnapshot) -> Unit {

    override fun invoke(p1: ScrollSnapshot) {
        // The comparison is strict: a count of 3 gives true, and a count of 2 gives false.
        val isScrollingUp = p1.state.count > 2
        onChanged(isScrollingUp)
    }
}

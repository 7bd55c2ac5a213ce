/*
 * Wraps a LazyListContent callback in a function-type class that forwards each call unchanged.
 */
package org.koin.generated.DefaultKy

import app.lazylayout.LazyListContent

private class ActionWrapper(
    val action: (LazyListContent) -> Unit
) : (LazyListContent) -> Unit {

    override operator fun invoke(p1: LazyListContent) {
        action(p1)
    }
}

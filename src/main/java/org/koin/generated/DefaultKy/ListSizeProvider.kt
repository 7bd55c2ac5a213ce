/*
 * Returns the current size of the list held in a Compose State.
 */
package org.koin.generated.DefaultKy

import androidx.compose.runtime.State

internal class ListSizeProvider(private val lazyList: State<*>) : () -> Int {
    override fun invoke(): Int = (lazyList.value as List<*>).size
}

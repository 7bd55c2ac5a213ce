package org.koin.generated.DefaultKy

import state.StateHolder

internal class ListSizeProvider(private val lazyList: StateHolder<*>) : () -> Int {
    /**
     * Requires the holder's current value to be a List. The size is read again on every call, not
     * cached.
     */
    override fun invoke(): Int = (lazyList.value as List<*>).size
}

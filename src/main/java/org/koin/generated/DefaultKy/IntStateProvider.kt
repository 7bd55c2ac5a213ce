package org.koin.generated.DefaultKy

import app.callbacks2.y2_2

class IntStateProvider(
    val state: y2_2<Any>
) : () -> Int {
    /**
     * Fails unless the value is a Number; a Long or Double is narrowed by toInt.
     */
    override fun invoke(): Int = (state.value as Number).toInt()
}

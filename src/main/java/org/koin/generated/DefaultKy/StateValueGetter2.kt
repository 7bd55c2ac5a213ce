package org.koin.generated.DefaultKy

class StateValueGetter2(private val source: androidx.compose.runtime.MutableIntState) : () -> Any? {
    /**
     * Reads the int value of source.
     */
    override fun invoke(): Any? = source.intValue
}

package org.koin.generated.DefaultKy

class StateValueGetter2(private val source: q0.c1_2) : () -> Any? {
    /**
     * The cast throws ClassCastException when source is not a k1_2.
     */
    override fun invoke(): Any? = (source as q0.k1_2).h()
}

package app.coroutine

import app.layout.TextLayoutScope

class StateCallbackLambda(private val kind: Int) : (Any?) -> Any? {
    // Kind 0 ignores its argument; any other kind passes the state through unchanged.
    override fun invoke(value: Any?): Any? = when(kind) {
                0 -> {
                    // A null or non-TextLayoutScope argument throws here before Unit is returned.
                    value as TextLayoutScope
                    Unit
                }
                else -> value as PainterState
            }


    companion object {
        val NO_OP = StateCallbackLambda(0)
        val IDENTITY = StateCallbackLambda(1)
    }
}

package org.koin.generated.DefaultKy

import kotlin.jvm.internal.Lambda

// Listener that ignores the received number
object UnitIntLambda : Lambda<Unit>(1),
    Function1<Any, Unit> {
    /**
     * Throws ClassCastException for a non-Number, and the result is discarded.
     */
    override fun invoke(obj: Any) {
        (obj as Number).toInt()
    }
}

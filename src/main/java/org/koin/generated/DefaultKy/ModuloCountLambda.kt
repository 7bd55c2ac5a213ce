/*
 * Computes, when invoked, the remainder of the list state's size divided by the divisor's size.
 */
package org.koin.generated.DefaultKy

import app.callbacks2.SizedSource
import app.callbacks2.SizedValue
import app.lazy.layout.ListState
import kotlin.jvm.internal.Lambda

class ModuloCountLambda(
    val dividend: ListState,
    val divisor: SizedSource,
) : Lambda<Any>(0), Function0<Any> {
    override fun invoke(): Any {
        // Example: sizes 7 and 3 give 1. A divisor that is not a SizedValue makes the cast throw
        // ClassCastException.
        return dividend.size() % (divisor as SizedValue).size()
    }
}

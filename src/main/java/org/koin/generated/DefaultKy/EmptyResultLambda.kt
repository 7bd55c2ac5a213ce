/*
 * One shared instance serves wherever a do-nothing nullable ClickData callback is needed.
 */
package org.koin.generated.DefaultKy

import kotlin.jvm.internal.Lambda

// Ignores the click data
object EmptyResultLambda : Lambda<Unit>(1), Function1<ClickData?, Unit> {
    override fun invoke(clickData: ClickData?) {}
}

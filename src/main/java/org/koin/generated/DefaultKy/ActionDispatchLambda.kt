/*
 * Adapts a two-argument call into a render call. It casts the first argument to Composer, passes
 * the stored fields through to ComposeContentHelper.render and returns Unit.
 */
package org.koin.generated.DefaultKy

import app.callbacks2.Composer
import app.callbacks2.ComposerUtils
import app.ui.transform.Modifier
import kotlin.jvm.internal.Lambda

/**
 * Реализация анонимной лямбды.
 */
class ActionDispatchLambda(
    val owner: ELKOfferMedium,
    val scope: Modifier,
    val onEvent: Function2<Any?, Any?, Any>,
    val onDone: Function0<Any?>,
    val mode: Int,
) : Lambda<Any>(2), Function2<Any?, Any?, Any> {
    override fun invoke(p1: Any?, p2: Any?): Any {
        val composer = p1 as Composer
        (p2 as Number).toInt()
        // mode gets bit 0 set by or 1 before updateChangedFlags converts it.
        ComposeContentHelper.render(owner, scope, onEvent, onDone, composer, ComposerUtils.updateChangedFlags(mode or 1))
        return Unit
    }
}

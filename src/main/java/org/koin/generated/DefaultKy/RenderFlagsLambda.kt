/*
 * Adapts a two-argument call into an ItemCard render. The first argument is cast to Composer, the
 * stored fields are passed through in order, and Unit is returned.
 */
package org.koin.generated.DefaultKy

import app.callbacks2.Composer
import app.callbacks2.ComposerUtils
import app.ui.transform.Modifier
import kotlin.jvm.internal.Lambda

/**
 * Реализация анонимной лямбды.
 */
class RenderFlagsLambda(
    val repository: InfoCardLong,
    val action: Function2<Any?, Any?, Any>,
    val mapper: Modifier,
    val startTime: Long,
    val endTime: Long,
    val timeoutMillis: Long,
    val retryDelay: Long,
    val retryCount: Int,
    val flags: Int,
) : Lambda<Any>(2), Function2<Any?, Any?, Any> {
    override fun invoke(p1: Any?, p2: Any?): Any {
        val composer = p1 as Composer
        (p2 as Number).toInt()
        // retryCount, not flags, goes through updateChangedFlags with bit 0 set; flags is passed
        // last, unchanged.
        ItemCard(repository, action, mapper, startTime, endTime, timeoutMillis, retryDelay, composer, ComposerUtils.updateChangedFlags(retryCount or 1), flags)
        return Unit
    }
}

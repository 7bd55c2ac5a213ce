/*
 * Captures every argument of an ElkOfferMediumBody call so that the call can be replayed as a
 * (Composer, Int) function. The arity of 2 given to Lambda matches that Function2 signature. Each
 * callback is stored as an untyped Function0, Function1 or Function2 over Any?, and invoke adapts
 * them back before calling.
 */
package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import kotlin.jvm.internal.Lambda

class ScreenContentLambda5(
    val model: ELKOfferMedium,
    val modifier: Modifier,
    val fill: Boolean,
    val content: Function2<Any?, Any?, Any?>,
    val onAction: Function1<Any?, Any?>,
    val onDismiss: Function1<Any?, Any?>,
    val onRetry: Function0<Any?>,
    val onBack: Function0<Any?>,
    val changed: Int,
    val defaultFlags: Int,
) : Lambda<Unit>(2),
    Function2<Composer, Int, Unit> {
    /**
     * Restart lambda: reruns ElkOfferMediumBody with the captured arguments and ignores the incoming
     * changedFlags.
     */
    operator override fun invoke(composer: Composer, changedFlags: Int) {
        (@Composable {
            // Each stored function is wrapped in a new lambda that forwards its arguments, which
            // turns the Any?-typed values into the callback shapes ElkOfferMediumBody takes.
            ElkOfferMediumBody(
                model, modifier, fill, { data, extra -> content(data, extra) }, { onAction(it) }, { onDismiss(it) },
                { onRetry() }, { onBack() },
            )
        } as (Composer, Int) -> Unit)(composer, 1)
    }
}

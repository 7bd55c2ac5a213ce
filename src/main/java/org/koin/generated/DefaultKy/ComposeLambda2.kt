/*
 * Invokable composable wrapper that renders ShimmerBox with the captured modifier and gap,
 * ignoring its Int argument.
 */
package org.koin.generated.DefaultKy

import app.ui.transform.p_2
import app.callbacks2.b_2
import app.callbacks2.o_2

class ComposeLambda2(
    private val modifier: p_2,
    private val changed: Int,
    private val gap: Int,
) : Function2<o_2, Int, Unit> {
    override fun invoke(
        composer: o_2,
        ignored: Int,
    ) {
        ShimmerBox(
            modifier = modifier,
            composer = composer,
            changed = b_2.q(changed or 1),
            gap = gap,
        )
    }
}

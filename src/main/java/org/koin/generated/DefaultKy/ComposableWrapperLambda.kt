/*
 * Captures every argument of a PaymentStatusBlock call so that the block can be invoked again
 * later as a plain (Composer, Int) function.
 */
package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.runtime.RecomposeFlags.updateChangedFlags

class ComposableWrapperLambda(
    private val stateHolder: InfoCardLong,
    private val content: (Composer, Int) -> Unit,
    private val modifier: Modifier,
    private val startColor: Long,
    private val endColor: Long,
    private val contentColor: Long,
    private val disabledColor: Long,
    private val onClick: () -> Unit,
    private val changed: Int,
    private val defaults: Int,
) : (Composer, Int) -> Unit {
    /**
     * The force argument is ignored: the stored changed flags are ORed with 1 and passed through
     * updateChangedFlags, while defaults go through unchanged.
     */
    override fun invoke(composer: Composer, force: Int) {
        PaymentStatusBlock(
            stateHolder,
            content,
            modifier,
            startColor,
            endColor,
            contentColor,
            disabledColor,
            onClick,
            composer,
            updateChangedFlags(changed or 1),
            defaults,
        )
    }
}

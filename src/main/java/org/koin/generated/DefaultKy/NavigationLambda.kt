package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.runtime.RecomposeFlags.updateChangedFlags

/**
 * Runs [PaymentItemRowCompact] again when its recompose scope restarts.
 */
class NavigationLambda(
    val changed: Int,
    val changed1: Int,
    val context: Long,
    val color: Long,
    val paddings: Long,
    val modifier: Modifier,
    val shape: j1.v_2,
    val title: String,
    val subtitle: String,
    val footer: String,
    val leadingIcon: (Any?) -> Unit,
    val hotKey: ClickData,
    val isEnabled: Boolean,
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changedArg: Int) {
        // Only the first changed word gets the force bit, while changed1 passes through as is. The
        // argument order must match PaymentItemRowCompact, with composer sixth.
        PaymentItemRowCompact(
            updateChangedFlags(changed or 1),
            updateChangedFlags(changed1),
            context,
            color,
            paddings,
            composer,
            modifier,
            shape,
            title,
            subtitle,
            footer,
            leadingIcon,
            hotKey,
            isEnabled
        )
    }
}

/*
 * Stores every argument of one LineItem call (the info card, the slot content, four colour values
 * and the callback) so the call can be run again as a (Composer, Int) function.
 */
package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.runtime.RecomposeFlags.updateChangedFlags

class LayoutWrapper(
    private val infoCard: InfoCardLong,
    private val content: @Composable (() -> Unit),
    private val modifier: Modifier,
    private val backgroundColor: Long,
    private val borderColor: Long,
    private val textColor: Long,
    private val iconColor: Long,
    private val callback: () -> Unit,
    private val changedFlags: Int,
    private val defaultFlags: Int
) : (Composer, Int) -> Unit {
    /**
     * The changed argument is not used; the stored changedFlags, with bit 0 forced on (2 becomes
     * 3), pass through updateChangedFlags.
     */
    override fun invoke(composer: Composer, changed: Int) {
        LineItem(
            infoCard,
            content,
            modifier,
            backgroundColor,
            borderColor,
            textColor,
            iconColor,
            callback,
            composer,
            updateChangedFlags(changedFlags or 1),
            defaultFlags
        )
    }
}

/*
 * Stores every argument of one Chip call so the call can be run again as a (Composer, Int)
 * function with the same text, style, limits and click handler.
 */
package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.runtime.RecomposeFlags.updateChangedFlags

class ComposeCallWrapper(
    private val text: String,
    private val modifier: Modifier,
    private val style: u2.k_2,
    private val maxLines: Int,
    private val timeoutMs: Long,
    private val onClick: (Any?) -> Unit,
    private val changedFlags: Int,
    private val defaultFlags: Int
) : (Composer, Int) -> Unit {
    /**
     * The changed argument is ignored; the stored changedFlags, with bit 0 set (4 becomes 5), go
     * through updateChangedFlags.
     */
    override fun invoke(composer: Composer, changed: Int) {
        Chip(
            text,
            modifier,
            style,
            maxLines,
            timeoutMs,
            onClick,
            composer,
            updateChangedFlags(changedFlags or 1),
            defaultFlags
        )
    }
}

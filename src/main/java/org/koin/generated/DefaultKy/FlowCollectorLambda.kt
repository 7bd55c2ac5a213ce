/*
 * Stores the arguments for a ClickHost.Render call and replays them each time Compose invokes it
 * for recomposition.
 */
package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.runtime.RecomposeFlags.updateChangedFlags

// Recomposition callback that re-runs the block with the captured arguments.
class FlowCollectorLambda(
    private val owner: ELKPhoneBlock,
    private val widget: Modifier,
    private val parent: Long,
    private val wm: (Composer, Int) -> Unit,
    private val index: Int,
    private val defaults: Int,
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        // The incoming changed value is ignored; flags come from the captured index with its
        // lowest bit forced on, passed through updateChangedFlags.
        ClickHost.Render(owner, widget, parent, wm, composer, updateChangedFlags(index or 1), defaults)
    }
}

/*
 * Holds the arguments of an ItemListRenderer.render call so that the list can be rendered again
 * later as a (Composer, Int) function.
 */
package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.runtime.RecomposeFlags.updateChangedFlags

class ItemListLambda(
    private val items: List<*>,
    private val modifier: Modifier,
    private val padding: Long,
    private val emptyContent: () -> Unit,
    private val itemContent: (Any?, Any?) -> Unit,
    private val changed: Int,
) : (Composer, Int) -> Unit {
    /**
     * The incoming force value is not used; the stored changed flags are ORed with 1 before
     * updateChangedFlags.
     */
    override fun invoke(composer: Composer, force: Int) {
        ItemListRenderer.render(
            items,
            modifier,
            padding,
            emptyContent,
            itemContent,
            composer,
            updateChangedFlags(changed or 1),
        )
    }
}

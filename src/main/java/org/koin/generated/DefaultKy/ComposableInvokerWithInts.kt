/*
 * Holds the arguments of a ColumnStyle call (modifier, packed color and content) so that the call
 * can run again as a (Composer, Int) -> Unit.
 */
package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.ui.Modifier
import app.runtime.RecomposeFlags.updateChangedFlags

class ComposableInvokerWithInts(
    val modifier: Modifier,
    val color: Long,
    val content: Function3<*, Composer, Int, Unit>,
    val flags: Int,
    val padding: Int,
) : (Composer, Int) -> Unit {
    /**
     * content is star-projected, so it is cast to a ColumnScope receiver lambda before ColumnStyle
     * gets it. The caller's changed value is ignored and 1 is passed instead.
     */
    override fun invoke(composer: Composer, changed: Int) {
        // Draws ColumnStyle again with the captured arguments; color is packed.
        @Suppress("UNCHECKED_CAST")
        val body = content as @Composable ColumnScope.() -> Unit
        (@Composable { ColumnStyle(modifier, Color(color.toULong()), body) } as (Composer, Int) -> Unit)(composer, 1)
    }
}

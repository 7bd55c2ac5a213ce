/*
 * Renders width-dependent content inside a padded card for a constraints scope. It reads the
 * maximum width in pixels and derives a diagonal length from it. It also remembers a derived state
 * over items. All of these, with context and label, go to SlotContentLambda inside
 * ShowContentCard.
 */
package org.koin.generated.DefaultKy

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.ui.platform.LocalDensity

/** Content that derives item sizes from the available width and shows the items in a padded card. */
class CircleBackgroundContent(
    val modifier: Arrangement.Vertical,
    val size: Int,
    val items: MutableState<List<*>>,
    val label: String,
    val context: Context
) : (BoxWithConstraintsScope, Composer, Int) -> Unit {
    @OptIn(InternalComposeApi::class)
    override operator fun invoke(
        rowScope: BoxWithConstraintsScope,
        composer: Composer,
        flags: Int,
    ) {
        // When the low parameter bits of flags are 0, the rowScope change is checked here: 4 if it
        // changed, 2 if it did not.
        val dirty = if ((flags and 0xe) == 0) flags or (if (composer.changed(rowScope)) 4 else 2) else flags
        // Skips only when both parameters report unchanged and no other checked bit is set; e.g.
        // flags 16 with an unchanged rowScope gives dirty 18, and 18 and 0x5b is 18.
        if ((dirty and 0x5b) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val localDensity = composer.consume(LocalDensity)
            // Converts the Dp width to pixels with the current density and truncates it to Int.
            val maxWidth = with(localDensity) { rowScope.maxWidth.toPx() }.toInt()
            // Diagonal of a square with side maxWidth
            val cornerRadius = (maxWidth.toFloat() * Math.sqrt(2.0).toFloat()).toInt()
            val value = items.value
            val changed = composer.changed(value)
            var remembered = composer.rememberedValue()
            // The derived state is rebuilt on first composition or when items holds a different
            // list, so a new list gets a fresh derived state.
            if (changed || remembered === Composer.Empty) {
                remembered = derivedStateOf(ItemsProvider(items))
                composer.updateRememberedValue(remembered)
            }
            val state = remembered as State<*>
            val padding = Dimens.padding
            (@Composable {
                ShowContentCard(
                    intValue = PaddingValues(padding, padding, padding, padding),
                    verticalArrangement = modifier,
                    content = SlotContentLambda(maxWidth, cornerRadius, context, items, state, label),
                )
            } as (Composer, Int) -> Unit)(composer, 1)
        }
    }

    companion object {
        /**
         * Reads the state as a number and truncates it to Int; a non-numeric or null value makes
         * the cast throw.
         */
        @JvmStatic
        fun readIntState(state: State<*>): Int = (state.value as Number).toInt()
    }
}

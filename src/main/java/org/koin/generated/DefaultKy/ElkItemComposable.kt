/*
 * Renders one row of a looping offer list in Jetpack Compose. The host list calls invoke with a
 * raw lazy index, which is wrapped into the current data list. The row's height comes from the
 * shared itemHeight state, which is also handed to ItemHeightUpdater on every layout pass.
 * Selection, click and event callbacks are read from the constructor's state holders at
 * composition time, so changes to them reach the next recomposition.
 */
package org.koin.generated.DefaultKy

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import sid.sdk.ui.models.root.ELKData

/**
 * All state holders are shared with the caller, so every row reads the same itemHeight,
 * selectedIndex and callback values.
 */
class ElkItemComposable(
    val horizontalPadding: Float,
    val itemCount: MutableIntState,
    val hotKeysData: MutableState<List<ELKData>>,
    val selectedIndex: State<Int>,
    val itemHeight: MutableState<Dp>,
    val listState: LazyListState,
    val onItemClick: (ELKOfferMedium, Int) -> Unit,
    val onHotKeysEvent: () -> Unit,
    val onOfferEvent: MutableState<(ELKOfferMedium) -> Unit>,
    val backgroundColor: MutableLongState,
) {

    /**
     * Called once per visible lazy index; index grows without bound while itemCount stays the real
     * data size.
     */
    @Composable
    operator fun invoke(lazyItemScope: LazyItemScope, index: Int) {
        // индекс элемента по кругу для бесконечной прокрутки
        val itemIndex = index % itemCount.intValue
        // Precondition: itemCount is nonzero and at most hotKeysData size. For example, with
        // itemCount 4, index 9 maps to item 1; itemCount 0 makes the modulo throw
        // ArithmeticException, and a list shorter than itemCount throws on this lookup.
        val item = hotKeysData.value[itemIndex]
        // Compares against the wrapped index, so every repeat of the same item in the loop reads
        // as selected.
        val checkedItem = selectedIndex.value == itemIndex
        // The fixed itemHeight.value is applied after IntrinsicSize.Max, and each layout pass
        // hands the same itemHeight state to ItemHeightUpdater.
        val modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = horizontalPadding.dp)
            .height(IntrinsicSize.Max)
            .height(itemHeight.value)
            .onGloballyPositioned(ItemHeightUpdater(itemHeight))

        Box(modifier = modifier) {
            // Items of other types still get a padded, sized but empty Box.
            if (item is ELKOfferMedium) {
                OfferMedium(
                    item = item,
                    backgroundColor = backgroundColor.longValue,
                    modifier = Modifier.fillMaxWidth(),
                    onItemClick = onItemClick,
                    onHotKeysEvent = onHotKeysEvent,
                    onOfferEvent = onOfferEvent.value,
                    selected = checkedItem && !listState.isScrollInProgress
                )
            }
        }
    }
}

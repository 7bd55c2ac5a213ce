/*
 * Renders an ELKInfoCard through a view model made for each element. renderElement resolves a
 * DataSourceHolder, sends it FirstShow once and then observes its state. While data is loading and
 * not yet filled, it shows a spinner. Once the data is filled, it hands off to renderElementItem,
 * and otherwise it draws nothing. renderElementItem turns the card's nullable flags into
 * remembered state and passes the fields to ElementCardContent.
 */
package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner

@Composable
fun renderElementItem(
    item: ELKInfoCard,
    backgroundColor: Color = Color.cardBackground(),
    onItemClick: ((ClickData, ELKInfoCard) -> Unit)?,
    modifier: Modifier,
    onIconClick: ((ELKInfoCard) -> Unit)? = null
) {
    val title = item.title
    val subtitle = item.subtitle
    val icon = item.icon
    val label = item.label
    val description = item.description
    // A null flag counts as false, and keying on the flag means a new value from the item replaces
    // any locally changed state.
    val expandedState = remember(item.isExpanded) { mutableStateOf(item.isExpanded == true) }
    val iconTinted = remember(item.isIconTinted) { mutableStateOf(item.isIconTinted == true) }
    val clickEnabled = remember(item.isClickable) { mutableStateOf(item.isClickable == true) }
    val clickData = item.clickData
    // The card only reacts to clicks when it has click data, a handler and clicks are enabled
    val isClickable = clickData != null && onItemClick != null && clickEnabled.value
    val itemDp = if (isClickable) ClickableItemDp else DefaultItemDp
    val iconColorFilter = if (iconTinted.value) {
        ColorFilter.tint(Color.iconTint())
    } else {
        null
    }
    // clickData is checked again inside the handler, so onItemClick never gets a null clickData.
    ElementCard(
        tb.b_2.e(modifier) { if (clickData != null) onItemClick?.invoke(clickData, item) },
        backgroundColor
    ) {
        ElementCardContent(
            itemDp,
            isClickable,
            icon,
            title,
            description,
            onIconClick,
            subtitle,
            expandedState,
            iconColorFilter,
            label
        )
    }
}

@Composable
fun renderElement(
    item: ELKInfoCard,
    modifier: Modifier = Modifier,
    onItemClick: ((ClickData, ELKInfoCard) -> Unit)? = null,
    onIconClick: ((ELKInfoCard) -> Unit)? = null
) {
    // Equal items give the same hashCode, so they share one key for both the view model lookup and
    // the remembered state.
    val stateKey = item.hashCode().toString()
    val viewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current) {
        "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
    }
    // One view model instance per element, keyed by the element's hash
    val stateHolder = remember(stateKey, null) {
        ViewModelResolver.resolve(viewModelStoreOwner, DataSourceHolder::class, stateKey)
    }.value as DataSourceHolder
    val composableState by PageStateStore.rememberState(
        source = stateHolder.stateFlow,
        key = stateKey
    )

    LaunchedEffect(stateHolder) {
        stateHolder.onEvent(FirstShow(item))
    }

    // State data that is null or not an ELKInfoCard falls back to the passed item. For example,
    // isLoading true with unfilled data shows the spinner, and isLoading false with unfilled data
    // shows nothing.
    backgroundColor(composableState.property).let { baseCardColor ->
        val elk = composableState.elkData as? ELKInfoCard ?: item
        val filled = elk.isFill()
        val showSpinner = composableState.isLoading && !filled
        val showNothing = !composableState.isLoading && !filled

        // Runs again each time the fill status, state data or loading flag changes, and reports
        // each change back to the holder.
        LaunchedEffect(filled, composableState.elkData, composableState.isLoading) {
            stateHolder.onElementStateChanged(filled, elk, composableState)
        }

        when {
            showSpinner -> RotateSpinner(modifier = modifier, backgroundColor = baseCardColor)
            filled -> renderElementItem(elk, baseCardColor, onItemClick, modifier, onIconClick)
            showNothing -> {}
            else -> {}
        }
    }
}

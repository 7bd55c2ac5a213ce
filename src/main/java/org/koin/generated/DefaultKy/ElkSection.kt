/*
 * Renders a slider section as an endless horizontal pager with a page indicator, fed by a
 * ViewModel that loads its data. ElkScreen gets an ElementViewModel keyed by the data's hash,
 * collects its state and shows a loading fill, the pager content or nothing. ElkContent turns the
 * section settings into remembered state and shares it with the auto-scroll effect, each page item
 * and the indicator, starting the pager far from both ends of its range.
 */
package org.koin.generated.DefaultKy

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.c_2
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun ElkContent(
    data: SliderSectionData,
    modifier: Modifier = Modifier,
    maxWidth: Dp = Dimens.defaultHorizontalPadding,
    onClick: suspend (ActionData) -> Unit
) {
    // Auto-scroll stays off when the data leaves it unset, and these settings are rebuilt whenever
    // the data instance changes.
    val autoScroll = remember(data) { mutableStateOf(data.autoScroll ?: false) }
    // Scales before truncating: showTime 2.5 gives 2500 ms; null gives 3000 ms.
    val duration = remember(data) { mutableLongStateOf(((data.showTime ?: 3f) * 1000f).toLong()) }
    val list = remember(data.widgets) { mutableStateOf(data.widgets ?: emptyList()) }
    // Recounted whenever the list value changes, so a null or empty widget list gives size 0.
    val size = remember(list.value) { mutableIntStateOf(list.value.size) }
    // Initial page lies near the middle of the int range
    val initialPage = remember(size.intValue) {
        (if (size.intValue % 2 == 0) size.intValue / 2 else 0) + 1073741823
    }
    // The page count is effectively unbounded, so swiping never reaches an end, and RealPageIndex
    // derives the shown item from the pager state and size. For size 4 the start page is 2 +
    // 1073741823 = 1073741825, while an odd size such as 3 starts at 1073741823.
    val pagerState = rememberPagerState(initialPage = initialPage, pageCount = { Int.MAX_VALUE })
    val itemWidth = remember { mutableStateOf(Dimens.defaultItemWidth) }
    val pageCount = remember { mutableIntStateOf(size.intValue) }
    val currentPage = remember { mutableIntStateOf(initialPage) }
    val isDragged = remember { mutableStateOf(false) }
    val isScrolling = remember { mutableStateOf(false) }
    val syncPage = remember(currentPage, pagerState, isDragged) {
        PageSyncAction(pagerState, currentPage, isDragged)
    }
    val scrollHandler = remember { mutableStateOf(PageScrollHandler(pagerState, currentPage, isScrolling)) }
    val coroutineScope = rememberCoroutineScope()
    // A change to any key, including the offset fraction on each frame of a swipe, cancels the
    // running effect and launches a new one, so a pending auto-scroll starts over.
    LaunchedEffect(
        pagerState.currentPage,
        size.intValue,
        isDragged.value,
        isScrolling.value,
        pagerState.currentPageOffsetFraction,
        block = AutoScrollEffect(
            pagerState,
            coroutineScope,
            isDragged,
            pageCount,
            size,
            currentPage,
            isScrolling,
            autoScroll,
            duration
        )
    )
    val realIndex = remember(pagerState, size.intValue) { derivedStateOf(RealPageIndex(pagerState, size)) }
    Column(modifier = modifier) {
        // Neighbouring pages stay composed and user swipes are allowed only with more than one
        // item, and swiping is also blocked while a programmatic scroll runs.
        HorizontalPager(
            state = pagerState,
            modifier = c_2.j(Modifier, 3),
            beyondBoundsPageCount = if (size.intValue > 1) 1 else 0,
            userScrollEnabled = !isScrolling.value && size.intValue > 1
        ) { page ->
            ElkItemComposable(
                page,
                maxWidth,
                size,
                list,
                realIndex,
                itemWidth,
                pagerState,
                onClick,
                syncPage,
                scrollHandler,
                duration
            )
        }
        // A single item or an empty list shows no indicator.
        if (size.intValue > 1) {
            val pageCountProvider = remember(size.intValue) { mutableStateOf(PageCountProvider(size)) }.value
            val pageIndexProvider = remember(realIndex) { PageIndexProvider(realIndex) }
            ElkSectionBox(
                pageCountProvider,
                pageIndexProvider,
                c_2.a.padding(top = Dimens.indicatorTopPadding)
            )
        }
    }
}

@Composable
fun ElkScreen(
    data: SliderSectionData,
    modifier: Modifier = Modifier,
    onClick: suspend (ActionData) -> Unit = HtmlStyleDefaults.defaultAction
) {
    // Equal data gives the same hash and therefore the same ViewModel key in this store owner.
    val elkDataKey = data.hashCode().toString()
    // Throws IllegalStateException when composed without a ViewModelStoreOwner.
    val viewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current) {
        "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
    }
    val viewModel = ViewModelFactory.viewModelState(
        viewModelStoreOwner,
        ElementViewModel::class,
        elkDataKey,
        null,
        2,
        null
    ).value as ElementViewModel
    val viewModelState = FlowStateHolder.collectState(viewModel.stateFlow)
    // Keyed on the ViewModel only, so loading runs once per ViewModel instance.
    LaunchedEffect(viewModel, block = ElementLoadEffect(viewModel, data))
    val elkState = viewModelState.value as ElkState
    // Falls back to the passed data until the state holds slider data.
    val elkData = elkState.elkData as? SliderSectionData ?: data
    val showLoading = elkState.isLoading && !elkData.isFill()
    val isEmpty = !(elkState.isLoading || elkData.isFill())
    val dataAvailable = elkData.isFill()
    val elkProperty = remember(elkState.property) { mutableStateOf(elkState.property) }
    // Uses the default padding when the config gives none.
    val dimensProperty = remember(elkProperty.value.config.dimensions) {
        mutableStateOf(
            elkProperty.value.config.dimensions.elkHorizontalPadding?.dp ?: Dimens.defaultHorizontalPadding
        )
    }
    LaunchedEffect(
        dataAvailable,
        elkState.elkData,
        elkState.isLoading,
        block = ElkDataEffect(dataAvailable, viewModel, elkData, viewModelState)
    )
    // If the data is unfilled and loading, the coloured fill shows. If the data is filled, the
    // content shows, even while loading. If the data is unfilled and not loading, nothing shows.
    when {
        showLoading -> fillBox(
            modifier = modifier,
            color = ElkStyles.elkColor(elkProperty.value)
        )
        dataAvailable -> ElkContent(elkData, modifier = modifier, maxWidth = dimensProperty.value, onClick = onClick)
        isEmpty -> Unit
        else -> Unit
    }
}

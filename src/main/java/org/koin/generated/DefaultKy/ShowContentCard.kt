package org.koin.generated.DefaultKy

import androidx.compose.foundation.gestures.detectTransformGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput

@Composable
fun ShowContentCard(
    modifier: Modifier = Modifier,
    intValue: PaddingValues = PaddingValues(
        vertical = Dimens.listPadding,
        horizontal = Dimens.listPadding,
    ),
    verticalArrangement: Arrangement.Vertical = Arrangement.Top,
    content: LazyListScope.() -> Unit
) {
    // Scale and offset are kept as state objects rather than plain values so CardContent can read
    // and update them across recompositions.
    val scale = remember { mutableStateOf(1f) }
    val offset = remember { mutableStateOf(Offset.Zero) }
    val listState = rememberLazyListState()

    BoxWithConstraints(
        modifier = modifier.fillMaxWidth()
    ) {
        CardContent(
            listState = listState,
            contentPadding = intValue,
            verticalArrangement = verticalArrangement,
            content = content,
            scale = scale,
            offset = offset,
        )
    }
}

/**
 * The document's page list: pinch zooms it and drag moves it, both kept in [scale] and [offset], so
 * pinches of 1.5 and then 2 give a scale of 3.
 */
@Composable
fun CardContent(
    listState: LazyListState,
    contentPadding: PaddingValues,
    verticalArrangement: Arrangement.Vertical,
    content: LazyListScope.() -> Unit,
    scale: MutableState<Float>,
    offset: MutableState<Offset>,
) {
    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .pointerInput(Unit) {
                detectTransformGestures { _, pan, zoom, _ ->
                    scale.value *= zoom
                    offset.value += pan
                }
            }
            .graphicsLayer {
                scaleX = scale.value
                scaleY = scale.value
                translationX = offset.value.x
                translationY = offset.value.y
            },
        state = listState,
        contentPadding = contentPadding,
        verticalArrangement = verticalArrangement,
        content = content,
    )
}

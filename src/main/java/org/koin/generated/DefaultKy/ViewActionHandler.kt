/*
 * Composable that forwards its data, modifier, time and content unchanged to ItemListRenderer.
 */
package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun ViewActionHandler(
    data: NoScrollSectionData,
    modifier: Modifier,
    time: Long,
    content: (@Composable (() -> Unit))
) {
    ItemListRenderer(data = data, modifier = modifier, time = time, content = content)
}

/*
 * Holds every argument of one DisplayAsyncImage call, plus three packed change-flag integers, so
 * that the call can be replayed when it is invoked with a Composer. The file-level suppression
 * allows references to members that would otherwise be invisible. The three state callbacks are
 * stored untyped and are cast back to Coil's AsyncImagePainter state types only at the call.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.FilterQuality
import coil.compose.AsyncImagePainter
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import app.runtime.RecomposeFlags.updateChangedFlags

// Restart block: re-runs DisplayAsyncImage with the captured arguments when the scope recomposes.
class WidgetRenderInvoker(
    val imageUrl: String,
    val contentDescription: String?,
    val modifier: Modifier,
    val placeholder: Painter?,
    val error: Painter?,
    val fallback: Painter?,
    val onLoading: Function1<*, Unit>?,
    val onSuccess: Function1<*, Unit>?,
    val onError: Function1<*, Unit>?,
    val alignment: Alignment,
    val contentScale: ContentScale,
    val alpha: Float,
    val colorFilter: ColorFilter?,
    val filterQuality: Int,
    val changed: Int,
    val changed1: Int,
    val flags: Int
) : Function2<Composer, Int, Unit> {
    /**
     * The lambda is invoked with the given composer and a changed value of 1, whatever changedArg
     * holds.
     */
    override operator fun invoke(composer: Composer, changedArg: Int) {
        // Draws DisplayAsyncImage again with the captured arguments; filterQuality is the packed
        // FilterQuality value.
        @Suppress("UNCHECKED_CAST")
        (@Composable {
            DisplayAsyncImage(
                imageUrl,
                contentDescription,
                modifier,
                placeholder,
                error,
                fallback,
                onLoading as ((AsyncImagePainter.State.Loading) -> Unit)?,
                onSuccess as ((AsyncImagePainter.State.Success) -> Unit)?,
                onError as ((AsyncImagePainter.State.Error) -> Unit)?,
                alignment,
                contentScale,
                alpha,
                colorFilter,
                when (filterQuality) {
                    // Values equal to the None, Medium or High value map back to those constants.
                    // Any other number, including Low's own value, becomes FilterQuality.Low. For
                    // example, passing FilterQuality.High.value rebuilds FilterQuality.High.
                    FilterQuality.None.value -> FilterQuality.None
                    FilterQuality.Medium.value -> FilterQuality.Medium
                    FilterQuality.High.value -> FilterQuality.High
                    else -> FilterQuality.Low
                },
            )
        } as (Composer, Int) -> Unit)(composer, 1)
    }
}

/*
 * Renders one page of a lazy list as an image. For an item index it remembers that page's bitmap
 * from pages, builds a Coil request sized to width by height and keyed by cacheKey plus the index,
 * and shows it with a page-number-of-count description. The changed flags are checked first, so an
 * item whose index is unchanged can skip its group entirely.
 */
package org.koin.generated.DefaultKy

import android.content.Context
import android.graphics.Bitmap
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import coil.Coil
import coil.compose.AsyncImagePainter
import coil.compose.rememberAsyncImagePainter
import coil.memory.MemoryCache
import coil.request.ImageRequest
import engine.support.PipelineUtils

class PageImageLambda(
    private val width: Int,
    private val height: Int,
    private val context: Context,
    private val pages: MutableState<List<*>>,
    private val pageCount: State<*>,
    private val cacheKey: String,
) : (LazyItemScope, Int, Composer, Int) -> Unit {

    override fun invoke(
        scope: LazyItemScope,
        index: Int,
        composer: Composer,
        changed: Int,
    ) {
        // Skip when the index is unchanged and the composer allows skipping
        val dirty = if ((changed and 0x70) == 0) {
            // When the caller left the 0x70 bits of changed empty, they are filled from
            // composer.changed(index): 32 if the index differs from the last composition, 16 if it
            // does not.
            changed or (if (composer.changed(index)) 32 else 16)
        } else {
            changed
        }
        if ((dirty and 0x2d1) == 144) {
            if (composer.skipping) {
                composer.skipToGroupEnd()
                return
            }
        }

        val imageKey = MemoryCache.Key(
            "${cacheKey}-$index",
        )

        var bmp = composer.rememberedValue()
        // The bitmap is read from pages only on this item's first composition; later changes to
        // pages.value are not picked up by the remembered state.
        if (bmp == Composer.Empty) {
            bmp = mutableStateOf(
                pages.value[index],
            )
            composer.updateRememberedValue(bmp)
        }
        val bitmapState = bmp as MutableState<*>

        // build request
        val builder = ImageRequest.Builder(context)
        builder.size(width, height)
        // The key joins cacheKey and the index, so cacheKey "doc" with index 2 gives "doc-2", and
        // each page gets its own memory-cache entry.
        builder.memoryCacheKey(imageKey)
        builder.data(bitmapState.value as Bitmap)
        val request = builder.build()

        val modifier = Modifier
            .background(Color.White, RectangleShape)
            .padding(Dimens.padding)
            .fillMaxWidth()

        val contentScale = ContentScale.Fit
        // The description is built from the fixed text pieces, the one-based page number index + 1
        // and the count read from pageCount, so index 0 with a count of 5 shows page 1 of 5.
        val desc = PipelineUtils.concatIntPair(
            "Страница ",
            index + 1,
            " из ",
            CircleBackgroundContent.readIntState(pageCount),
            "",
        )

        (@Composable {
            val imageLoader = Coil.imageLoader(LocalContext.current)
            val painter = rememberAsyncImagePainter(request, imageLoader, AsyncImagePainter.DefaultTransform, null, contentScale)
            Image(painter, desc, modifier, contentScale = contentScale)
        } as (Composer, Int) -> Unit)(composer, 1)
    }
}

package org.koin.generated.DefaultKy

import android.content.Context
import android.graphics.Bitmap
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import app.nav.NavHostHelper
import app.navigation3.LogMessages

class PageImageLambda(
    private val width: Int,
    private val height: Int,
    private val context: Context,
    private val pages: MutableState<List<Bitmap>>,
    private val pageCount: State<Int>,
    private val cacheKey: String,
) : (f0.d_2, Int, Composer, Int) -> Unit {

    override fun invoke(
        scope: f0.d_2,
        index: Int,
        composer: Composer,
        changed: Int,
    ) {
        // Skip when the index is unchanged and the composer allows skipping
        val dirty = if ((changed and 0x70) == 0) {
            // When the caller gives no change bits for index, the composer is asked: 32 marks it
            // changed, 16 unchanged.
            changed or (if (composer.changed(index)) 32 else 16)
        } else {
            changed
        }
        // Work is skipped only when the flags equal 144 and the composer allows skipping.
        // Otherwise the page renders.
        if ((dirty and 0x2d1) == 144) {
            if (composer.skipping) {
                composer.skipToGroupEnd()
                return
            }
        }

        // Each page has its own cache key: cacheKey "book" and index 3 give "book-3".
        val imageKey = b7.b_2(
            "${cacheKey}-$index",
        )

        // The bitmap is captured once per slot, so later edits to pages do not replace it. An
        // index outside pages throws.
        var bmp = composer.rememberedValue()
        if (bmp == Composer.Empty) {
            bmp = mutableStateOf(
                pages.readListState()[index],
            )
            composer.updateRememberedValue(bmp)
        }
        val bitmapState = bmp as MutableState<*>

        // build request
        val builder = d7.g_2(context)
        builder.c(width, height)
        builder.e = imageKey
        // Throws if the remembered value is not a Bitmap.
        builder.c = bitmapState.value as Bitmap
        val request = builder.a()

        val modifier = Modifier
            .background(j1.u_2.f, RectangleShape)
            .padding(Dimens.padding())
            .then(androidx.compose.foundation.layout.c_2.a)

        composer.startReplaceGroup(-1494234083)
        val transform = t6.b_2.g
        val localLoader = composer.consume(t6.u_2.a) as s6.f_2?
        val imageLoader = localLoader ?: s6.a_2.a(composer.consume(LocalContext) as Context)
        val contentScale = z1.i_2.b
        val painter = t6.o_2.c(request, imageLoader, transform, null, contentScale, 1, composer)
        composer.endReplaceGroup()

        // The description is 1-based, so index 0 of 5 pages reads as page 1 of 5.
        val desc = LogMessages.concatIntPair(
            "Страница ",
            index + 1,
            pageCount.readIntState(),
            " из ",
        )

        NavHostHelper.renderPainter(
            painter,
            desc,
            modifier,
            null,
            contentScale,
            0.0f,
            null,
            composer,
            24960,
            104,
        )
    }
}

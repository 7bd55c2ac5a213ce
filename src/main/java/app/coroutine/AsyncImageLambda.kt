/*
 * Holds every argument of one CheckItem.asyncImage call so the call can be replayed later as a
 * (Composer, Int) function. Invoking it forwards the stored values together with the given
 * composer, and derives the two flag arguments from the stored changed and changed1 values.
 */
package app.coroutine

import app.layout.ContentScale
import app.loader.ImageLoader
import app.callbacks2.Composer
import app.runtime.RecomposeFlags
import app.ui.transform.Alignment
import app.ui.transform.Modifier
import app.viewrequest.ImageRequest
import ui.graphics.ColorFilter

class AsyncImageLambda(
    private val request: ImageRequest,
    private val contentDescription: String?,
    private val imageLoader: ImageLoader,
    private val modifier: Modifier,
    private val transform: ((PainterState) -> PainterState)?,
    private val onState: ((PainterState) -> Unit)?,
    private val alignment: Alignment,
    private val contentScale: ContentScale,
    private val alpha: Float,
    private val colorFilter: ColorFilter?,
    private val filterQuality: Int,
    private val changed: Int,
    private val changed1: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, ignored: Int) {
        // The Int parameter is ignored. changed gets its lowest bit set before
        // RecomposeFlags.updateChangedFlags, so 6 becomes 7 and an odd value stays the same, while
        // changed1 goes in unaltered.
        CheckItem.asyncImage(
                request,
                contentDescription,
                imageLoader,
                modifier,
                transform,
                onState,
                alignment,
                contentScale,
                alpha,
                colorFilter,
                filterQuality,
                composer,
                RecomposeFlags.updateChangedFlags(changed or 1),
                RecomposeFlags.updateChangedFlags(changed1)
            )
    }

}

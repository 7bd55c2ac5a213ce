/*
 * Stores the arguments of one CheckItem.content call so it can be rerun as a (Composer, Int)
 * function that passes the given composer along.
 */
package app.coroutine

import app.layout.ContentScale
import app.callbacks2.Composer
import app.runtime.RecomposeFlags
import app.ui.transform.Alignment
import app.ui.transform.Modifier
import ui.graphics.ColorFilter

class PainterContentLambda(
    private val modifier: Modifier,
    private val painter: ImagePainter,
    private val contentDescription: String?,
    private val alignment: Alignment,
    private val contentScale: ContentScale,
    private val alpha: Float,
    private val colorFilter: ColorFilter?,
    private val changed: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, ignored: Int) {
        // The Int parameter is ignored. changed has its lowest bit set before
        // RecomposeFlags.updateChangedFlags, so 4 becomes 5.
        CheckItem.content(
                modifier,
                painter,
                contentDescription,
                alignment,
                contentScale,
                alpha,
                colorFilter,
                composer,
                RecomposeFlags.updateChangedFlags(changed or 1)
            )
    }

}

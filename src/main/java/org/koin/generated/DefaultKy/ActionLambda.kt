/*
 * Stores every argument of ViewModelScreen.screen so the same call can be repeated through the
 * (Composer, Int) function type. invoke ignores its Int argument and rebuilds the flags from the
 * stored value.
 */
package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.runtime.RecomposeFlags.updateChangedFlags

class ActionLambda(
    val store: GalleryElementData,
    val source: Modifier,
    val id: Long,
    val content: (Any?, Any?) -> Unit,
    val flags: Int,
    val changed: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, ignored: Int) {
        // Re-runs the composable with its changed flags updated
        ViewModelScreen.screen(store, source, id, content, composer, updateChangedFlags(flags or 1), changed)
    }
}

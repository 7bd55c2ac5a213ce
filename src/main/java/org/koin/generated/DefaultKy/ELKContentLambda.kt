/*
 * Stores the model, the callbacks, the modifier, five color values and the flags of one
 * ContentScreen.render call so the composer can replay that call; the replay passes the new
 * composer, ignores the Int argument and forwards the changed mask with bit 0 set.
 */
package org.koin.generated.DefaultKy

import kotlin.jvm.internal.Lambda
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.runtime.RecomposeFlags.updateChangedFlags

// Restart lambda that re-invokes the content screen on recomposition
class ELKContentLambda(
	val model: ContentModel?,
	val onAction: ((Any?, Any?) -> Any?)?,
	val modifier: Modifier?,
	val colorPrimary: Long,
	val colorSecondary: Long,
	val colorBackground: Long,
	val colorSurface: Long,
	val colorError: Long,
	val onBack: (() -> Unit)?,
	val changed: Int,
	val flags: Int,
) : Lambda<Unit>(2), (Composer, Int) -> Unit {
	override fun invoke(composer: Composer, p2: Int) {
		ContentScreen.render(model, onAction, modifier, colorPrimary, colorSecondary, colorBackground, colorSurface, colorError, onBack, composer, updateChangedFlags(changed or 1), flags)
	}
}

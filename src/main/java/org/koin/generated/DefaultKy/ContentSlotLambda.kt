/*
 * Captures every argument of one SlotContent.content call so the same call can be repeated later
 * with a fresh composer.
 */
package org.koin.generated.DefaultKy

import kotlin.jvm.internal.Lambda
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.runtime.RecomposeFlags.updateChangedFlags

// Restart lambda that re-invokes the slot content on recomposition
class ContentSlotLambda(
	val params: ContentParams?,
	val modifier: Modifier?,
	val id: Long,
	val action: ((Any?, Any?) -> Any?)?,
	val changed: Int,
	val flags: Int,
) : Lambda<Unit>(2), (Composer, Int) -> Unit {
	override fun invoke(composer: Composer, p2: Int) {
		// The Int argument is ignored; the stored changed flags are forwarded with bit 0 set.
		SlotContent.content(params, modifier, id, action, composer, updateChangedFlags(changed or 1), flags)
	}
}

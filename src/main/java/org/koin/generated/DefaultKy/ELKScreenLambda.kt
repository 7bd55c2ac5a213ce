/*
 * Holds the modifier, close callback and ELKContainerParameters passed to ELKScreenKt.ELKScreen,
 * and replays that call with the supplied composer.
 */
package org.koin.generated.DefaultKy

import kotlin.jvm.internal.Lambda
import sid.sdk.elk.presentation.container.models.ELKContainerParameters
import sid.sdk.ui.screens.compose.elk.root.ELKScreenKt
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.runtime.RecomposeFlags.updateChangedFlags

// Restart lambda that re-invokes the ELK screen on recomposition
class ELKScreenLambda(
	val presenter: Modifier,
	val onClose: () -> Unit,
	val parameters: ELKContainerParameters,
	val changed: Int,
	val flags: Int,
) : Lambda<Unit>(2), (Composer, Int) -> Unit {
	override fun invoke(composer: Composer, p2: Int) {
		// The Int argument is unused; the saved changed mask goes through updateChangedFlags with
		// bit 0 set.
		ELKScreenKt.ELKScreen(presenter, onClose, parameters, composer, updateChangedFlags(changed or 1), flags)
	}
}

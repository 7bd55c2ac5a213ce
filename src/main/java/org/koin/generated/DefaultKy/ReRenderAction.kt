/*
 * Builds a restart lambda that calls ComposeContentHelper.renderContent with the captured holder,
 * modifier, content and onDismiss, together with the composer supplied on each call.
 */
package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.runtime.RecomposeFlags.updateChangedFlags

// Restarts the composable with the captured arguments on recomposition.
class ReRenderAction(
	val holder: ELKOfferMedium,
	val stateProvider: Modifier,
	val content: (Composer, Int) -> Unit,
	val onDismiss: () -> Unit,
	val flags: Int,
	val changed: Int
) : (Composer, Int) -> Unit {

	override fun invoke(
		composer: Composer,
		changed: Int,
	) {
		// Here this.changed is the captured property, not the invoke parameter, and flags gets its
		// lowest bit set before updateChangedFlags.
		ComposeContentHelper.renderContent(
			holder,
			stateProvider,
			content,
			onDismiss,
			composer,
			updateChangedFlags(flags or 1),
			this.changed,
		)
	}
}

package org.koin.generated.DefaultKy

import kotlin.jvm.internal.Lambda
import sid.sdk.elk.presentation.container.models.ELKContainerParameters
import sid.sdk.ui.screens.compose.elk.root.ELKScreenKt

// Restart lambda that re-invokes the ELK screen on recomposition
class ELKScreenLambda(
	val presenter: c1.p_2,
	val onClose: () -> Unit,
	val parameters: ELKContainerParameters,
	val changed: Int,
	val flags: Int,
) : Lambda<Unit>(2), (q0.o_2, Int) -> Unit {
	override fun invoke(composer: q0.o_2, p2: Int) {
		// The ignored second argument is replaced by the captured masks, with bit 0 of changed set
		// before forwarding.
		ELKScreenKt.ELKScreen(presenter, onClose, parameters, composer, q0.b_2.q(changed or 1), flags)
	}
}

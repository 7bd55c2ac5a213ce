package org.koin.generated.DefaultKy

import kotlin.jvm.internal.Lambda

// Restart lambda that re-invokes the content screen on recomposition
class ELKContentLambda(
	val model: ContentModel?,
	val onAction: ((Any?, Any?) -> Any?)?,
	val modifier: c1.p_2?,
	val colorPrimary: Long,
	val colorSecondary: Long,
	val colorBackground: Long,
	val colorSurface: Long,
	val colorError: Long,
	val onBack: (() -> Unit)?,
	val changed: Int,
	val flags: Int,
) : Lambda<Unit>(2), (q0.o_2, Int) -> Unit {
	override fun invoke(composer: q0.o_2, p2: Int) {
		// All captured arguments, nulls included, are forwarded as captured, and bit 0 of the
		// changed mask is set first.
		ContentScreen.render(model, onAction, modifier, colorPrimary, colorSecondary, colorBackground, colorSurface, colorError, onBack, composer, q0.b_2.q(changed or 1), flags)
	}
}

package org.koin.generated.DefaultKy

import kotlin.jvm.internal.Lambda

// Restart lambda that re-invokes the slot content on recomposition
class ContentSlotLambda(
	val params: ContentParams?,
	val modifier: c1.p_2?,
	val id: Long,
	val action: ((Any?, Any?) -> Any?)?,
	val changed: Int,
	val flags: Int,
) : Lambda<Unit>(2), (q0.o_2, Int) -> Unit {
	override fun invoke(composer: q0.o_2, p2: Int) {
		// Forwards the captured arguments, nulls included, with bit 0 of the changed mask set.
		SlotContent.content(params, modifier, id, action, composer, q0.b_2.q(changed or 1), flags)
	}
}

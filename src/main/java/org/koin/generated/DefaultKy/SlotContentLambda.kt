package org.koin.generated.DefaultKy

import android.content.Context
import kotlin.jvm.internal.Lambda
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

class SlotContentLambda(
	val startIndex: Int,
	val endIndex: Int,
	val context: Context,
	val scope: MutableState,
	val state: State,
	val tag: String,
) : Lambda<Unit>(1), (f0.i_2) -> Unit {
	override fun invoke(lazyListScope: f0.i_2) {
		// The count is read from the state on each invocation, so the interval size follows the
		// current state.
		val count = ItemCounts.countOf(state)
		val key = TagKeyProvider(tag)
		val content = SlotItemContent(startIndex, endIndex, context, scope, state, tag)
		// One interval of `count` items, keyed by the tag, rendering the slot content
		lazyListScope.b.a(count, f0.h_2(key, f0.u_2.a, y0.g_2(content, 393773552, true)))
	}
}

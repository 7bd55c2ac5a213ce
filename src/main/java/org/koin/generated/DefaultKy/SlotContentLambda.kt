/*
 * Adds one lazy-list interval whose size is read from an Int state when the list content is built.
 * Each item is keyed with a TagKeyProvider for the tag and drawn through a PageImageLambda built
 * from the stored indexes, context, list state and tag.
 */
package org.koin.generated.DefaultKy

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer

class SlotContentLambda(
	val startIndex: Int,
	val endIndex: Int,
	val context: Context,
	val scope: MutableState<List<*>>,
	val state: State<*>,
	val tag: String,
) : (LazyListScope) -> Unit {
	override fun invoke(lazyListScope: LazyListScope) {
		val count = CircleBackgroundContent.readIntState(state)
		val key = TagKeyProvider(tag)
		val content = PageImageLambda(startIndex, endIndex, context, scope, state, tag)
		// One interval of `count` items, keyed by the tag, rendering the slot content
		lazyListScope.items(count, key) { index -> content(this, index, currentComposer, 0) }
	}
}

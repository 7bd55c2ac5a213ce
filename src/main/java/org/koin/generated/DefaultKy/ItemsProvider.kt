package org.koin.generated.DefaultKy

import androidx.compose.runtime.MutableState

/** Page count for the document's derived state: the size of the current page list. */
class ItemsProvider(private val items: MutableState<List<*>>) : () -> Int {
    override fun invoke(): Int = items.value.size
}

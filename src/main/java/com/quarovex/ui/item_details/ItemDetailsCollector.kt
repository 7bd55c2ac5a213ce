/*
 * Forwards each Resource emission, whatever its type argument, to the fragment's
 * handleProductStateOf in arrival order.
 */
package com.quarovex.ui.item_details

import kotlinx.coroutines.flow.FlowCollector
import resource.Resource

internal class ItemDetailsCollector(private val fragment: ItemDetailsFragment) : FlowCollector<Resource<*>> {
  override suspend fun emit(value: Resource<*>) = with(fragment) { handleProductStateOf(value) }
}

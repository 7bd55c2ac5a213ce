/*
 * Forwards each PagingData emission to the fragment's submitAnalogsOf and holds up collection
 * until that call returns.
 */
package com.quarovex.ui.item_details

import kotlinx.coroutines.flow.FlowCollector
import androidx.paging.PagingData

internal class ViewCollector(private val fragment: ItemDetailsFragment) : FlowCollector<PagingData<*>> {
  override suspend fun emit(value: PagingData<*>) = with(fragment) { submitAnalogsOf(value) }
}

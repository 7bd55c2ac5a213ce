package com.quarovex.ui.item_details

import kotlinx.coroutines.flow.FlowCollector
import q3.r0_2

internal class ViewCollector(private val fragment: ItemDetailsFragment) : FlowCollector<r0_2> {
  /**
   * Each emitted value goes straight to the fragment's submitAnalogsOf.
   */
  override suspend fun emit(value: r0_2) = with(fragment) { submitAnalogsOf(value) }
}

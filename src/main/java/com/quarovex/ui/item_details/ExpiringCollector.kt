/*
 * Forwards each collected ProductExpiring to the fragment's handleExpiringOf, which holds up the
 * upstream flow until that handler returns.
 */
package com.quarovex.ui.item_details

import com.quarovex.clean.domain.models.ProductExpiring
import kotlinx.coroutines.flow.FlowCollector

internal class ExpiringCollector(private val fragment: ItemDetailsFragment) : FlowCollector<ProductExpiring> {
  override suspend fun emit(value: ProductExpiring) = with(fragment) { handleExpiringOf(value) }
}

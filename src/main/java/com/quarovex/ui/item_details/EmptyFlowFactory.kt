/*
 * Returns a Product flow that completes at once without emitting, so collectors receive nothing.
 */
package com.quarovex.ui.item_details

import com.quarovex.clean.domain.models.Product
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow

internal object EmptyFlowFactory : () -> Flow<Product> {
  override fun invoke() = emptyFlow<Product>()
}

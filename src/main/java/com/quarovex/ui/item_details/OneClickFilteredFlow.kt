/*
 * Wraps a Product flow and passes on, in order, only the products whose isOneClickAvailable is
 * true.
 */
package com.quarovex.ui.item_details

import com.quarovex.clean.domain.models.Product
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class OneClickFilteredFlow(private val flow: Flow<Product>) : Flow<Product> {
  override suspend fun collect(collector: FlowCollector<Product>) =
      flow.collect {
        // Other products are dropped, and each new collect call collects the source flow again.
        if (it.isOneClickAvailable) collector.emit(it)
      }
}

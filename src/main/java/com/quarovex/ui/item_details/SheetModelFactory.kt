/*
 * Creates a new ProductInfoAdapter on each call, with default adapter settings.
 */
package com.quarovex.ui.item_details

import adapters.ProductInfoAdapter

internal object SheetModelFactory : () -> ProductInfoAdapter {
  override fun invoke() = ProductInfoAdapter()
}

/*
 * Creates a fresh FooterAdapter on each call, with stable ids disabled.
 */
package com.quarovex.ui.item_details

import adapters.FooterAdapter

internal object SecondDialogFactory : () -> FooterAdapter {
  override fun invoke(): FooterAdapter =
      FooterAdapter().apply { setHasStableIds(false) }
}

/*
 * Creates a fresh ExpiringAdapter on each call, with stable ids switched off.
 */
package com.quarovex.ui.item_details

import adapters.ExpiringAdapter

internal object ThirdDialogFactory : () -> ExpiringAdapter {
  override fun invoke(): ExpiringAdapter =
      ExpiringAdapter().apply { setHasStableIds(false) }
}

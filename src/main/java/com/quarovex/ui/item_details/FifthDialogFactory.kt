/*
 * Creates a fresh ExpiringSelector on each call, with stable ids disabled.
 */
package com.quarovex.ui.item_details

import adapters.ExpiringSelector

internal object FifthDialogFactory : () -> ExpiringSelector {
  override fun invoke(): ExpiringSelector =
      ExpiringSelector().apply { setHasStableIds(false) }
}

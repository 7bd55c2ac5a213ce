/*
 * Creates a fresh PromoAdapter on each call, with stable ids disabled.
 */
package com.quarovex.ui.item_details

import adapters.PromoAdapter

internal object FourthDialogFactory : () -> PromoAdapter {
  override fun invoke(): PromoAdapter =
      PromoAdapter().apply { setHasStableIds(false) }
}

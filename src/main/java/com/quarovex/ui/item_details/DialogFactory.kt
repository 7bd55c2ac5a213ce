/*
 * Builds a new AnalogsAdapter on each call, with stable ids turned off.
 */
package com.quarovex.ui.item_details

import adapters.AnalogsAdapter

internal object DialogFactory : () -> AnalogsAdapter {
  override fun invoke(): AnalogsAdapter =
      AnalogsAdapter().apply { setHasStableIds( false) }
}

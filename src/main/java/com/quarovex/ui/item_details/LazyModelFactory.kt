/*
 * Creates a new DetailsAdapter on each call and leaves its stable-id setting untouched.
 */
package com.quarovex.ui.item_details

import adapters.DetailsAdapter

internal object LazyModelFactory : () -> DetailsAdapter {
  override fun invoke() = DetailsAdapter()
}

/*
 * Defers to the wrapped lambda on every call, so the owner is looked up again each time.
 */
package com.quarovex.ui.item_details

import androidx.lifecycle.ViewModelStoreOwner

internal class ViewModelProvider(private val provider: () -> ViewModelStoreOwner) : () -> ViewModelStoreOwner {
  override fun invoke() = provider()
}

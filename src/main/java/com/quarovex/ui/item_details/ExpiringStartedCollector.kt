/*
 * Collects the ProductExpiring flow into ExpiringCollector only while the owner is at least
 * STARTED; flowWithLifecycle cancels the upstream below STARTED and restarts it on return, and
 * invoke suspends until completion, destruction or cancellation.
 */
package com.quarovex.ui.item_details

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import com.quarovex.clean.domain.models.ProductExpiring
import kotlinx.coroutines.flow.Flow

internal class ExpiringStartedCollector(private val flow: Flow<ProductExpiring>, private val lifecycleOwner: LifecycleOwner, private val fragment: ItemDetailsFragment) {
  suspend operator fun invoke() =
      flow.flowWithLifecycle(lifecycleOwner.lifecycle, Lifecycle.State.STARTED).collect(
          ExpiringCollector(fragment)
      )
}

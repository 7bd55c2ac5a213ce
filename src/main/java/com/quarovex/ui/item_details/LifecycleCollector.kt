/*
 * Collects the Resource flow into ItemDetailsCollector only while the owner is at least STARTED,
 * restarting the upstream after each return to STARTED; invoke suspends until completion,
 * destruction or cancellation.
 */
package com.quarovex.ui.item_details

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.flow.Flow
import resource.Resource

internal class LifecycleCollector(private val flow: Flow<Resource<*>>, private val lifecycleOwner: LifecycleOwner, private val fragment: ItemDetailsFragment) {
  suspend operator fun invoke() =
      flow.flowWithLifecycle(lifecycleOwner.lifecycle, Lifecycle.State.STARTED).collect(
          ItemDetailsCollector(fragment)
      )
}

/*
 * Collects the PagingData flow into ViewCollector only while the owner is at least STARTED; the
 * upstream is cancelled below STARTED and restarted on return, and invoke suspends until
 * completion, destruction or cancellation.
 */
package com.quarovex.ui.item_details

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.flow.Flow
import androidx.paging.PagingData

internal class ViewStartedCollector(private val flow: Flow<PagingData<*>>, private val lifecycleOwner: LifecycleOwner, private val fragment: ItemDetailsFragment) {
  suspend operator fun invoke() =
      flow.flowWithLifecycle(lifecycleOwner.lifecycle, Lifecycle.State.STARTED).collect(
          ViewCollector(fragment)
      )
}

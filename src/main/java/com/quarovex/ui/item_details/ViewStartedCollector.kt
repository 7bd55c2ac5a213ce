package com.quarovex.ui.item_details

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.flow.Flow
import q3.r0_2

internal class ViewStartedCollector(private val flow: Flow<r0_2>, private val lifecycleOwner: LifecycleOwner, private val fragment: ItemDetailsFragment) {
  /**
   * Collects only while at least STARTED; dropping below cancels collection, and returning to
   * STARTED restarts it.
   */
  suspend operator fun invoke() =
      flow.flowWithLifecycle(lifecycleOwner.lifecycle, Lifecycle.State.STARTED).collect(
          ViewCollector(fragment)
      )
}

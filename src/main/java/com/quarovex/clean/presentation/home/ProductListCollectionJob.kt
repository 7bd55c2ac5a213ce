/*
 * Collects product lists only while the owner's lifecycle is at least STARTED and passes each one
 * to handleProducts. It suspends until the flow ends or the coroutine is cancelled.
 */
package com.quarovex.clean.presentation.home

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import com.quarovex.clean.domain.models.Product
import kotlinx.coroutines.flow.Flow

internal suspend fun Flow<List<Product>>.ProductListCollectionJob(owner: LifecycleOwner, fragment: HomeFragment) =
    flowWithLifecycle(owner.lifecycle, Lifecycle.State.STARTED).collect(ProductListCollector(fragment))

/*
 * Keeps the fragment's favorite store address in step with a store flow while the owner is
 * started.
 */
package com.quarovex.clean.presentation.home

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import com.quarovex.valueobject.Store
import kotlinx.coroutines.flow.Flow

internal suspend fun StoreAddressCollectJob(
    flow: Flow<Store?>,
    owner: LifecycleOwner,
    fragment: HomeFragment,
) {
    // A null store yields a null address, which is still forwarded, so the fragment receives null
    // rather than keeping the previous address.
    flow.flowWithLifecycle(owner.lifecycle, Lifecycle.State.STARTED).collect { store ->
        fragment.updateFavoriteStoreFrom(store?.address)
    }
}

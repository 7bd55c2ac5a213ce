package com.quarovex.clean.presentation.home

import com.quarovex.clean.domain.models.Product

// Adapts the fragment's non-suspending click handler to a suspending callback.
internal class ItemEventsClickReference(private val receiver: HomeFragment): suspend (Product) -> Unit {

    /**
     * Keeps a strong reference to the fragment while this callback is held.
     */
    override suspend fun invoke(target: Product) {
        receiver.itemEventsClick(target)
    }

}

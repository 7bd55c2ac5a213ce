package com.quarovex.clean.presentation.home

import com.quarovex.clean.domain.models.Product

// Adapts the fragment's non-suspending quantity handler to a suspending callback.
internal class QuantityChangeReference(private val receiver: HomeFragment): suspend (Product) -> Unit {

    /**
     * Keeps a strong reference to the fragment while this callback is held, across suspension.
     */
    override suspend fun invoke(target: Product) {
        receiver.onChangeQuantityEvent(target)
    }

}

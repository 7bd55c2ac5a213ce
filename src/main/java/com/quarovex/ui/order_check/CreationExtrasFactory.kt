/*
 * Supplies CreationExtras for view model creation through a fallback chain: the caller's producer
 * comes first, then the owner's defaults, then an empty set.
 */
package com.quarovex.ui.order_check

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

/** Extras-producer: свои extras, если заданы, иначе default CreationExtras владельца. */
class CreationExtrasFactory(
    private val extrasProducer: (() -> CreationExtras)?,
    private val owner: Lazy<ViewModelStoreOwner>,
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        val custom = extrasProducer?.invoke()
        if (custom != null) return custom
        // The lazy owner is forced only when no producer was given, so creating this factory never
        // touches the owner.
        val ownerValue = owner.value
        // An owner that does not implement HasDefaultViewModelProviderFactory gets
        // CreationExtras.Empty.
        return (ownerValue as? HasDefaultViewModelProviderFactory)
            ?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
    }
}

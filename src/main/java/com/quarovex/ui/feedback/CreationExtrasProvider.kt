/*
 * Supplies CreationExtras for ViewModel creation. An explicit producer is used first, then the
 * owner's default extras, then empty extras.
 */
package com.quarovex.ui.feedback

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasProvider(
    private val extrasProducer: (() -> CreationExtras)?,
    private val owner: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {

    override fun invoke(): CreationExtras {
        // The owner Lazy is resolved only when the producer is absent or returns null.
        return extrasProducer?.invoke() ?: owner.value.let { owner ->
            if (owner is HasDefaultViewModelProviderFactory) {
                owner.defaultViewModelCreationExtras
            } else {
                CreationExtras.Empty
            }
        }
    }
}

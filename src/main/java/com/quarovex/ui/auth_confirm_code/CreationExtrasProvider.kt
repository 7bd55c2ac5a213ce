/*
 * Supplies CreationExtras for view model creation, preferring an explicit producer, then the
 * lazily resolved owner's default extras, then CreationExtras.Empty.
 */
package com.quarovex.ui.auth_confirm_code

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasProvider(
    private val extrasProducer: (() -> CreationExtras)?,
    private val ownerProducer: Lazy<ViewModelStoreOwner>,
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // Local copy lets the null check smart-cast the nullable property.
        val extrasProducer = extrasProducer
        return when {
            extrasProducer != null -> extrasProducer.invoke()
            else -> (ownerProducer.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                ?: CreationExtras.Empty
        }
    }
}

/*
 * Picks the CreationExtras for a view model: the given producer's, else the owner's defaults, else
 * empty.
 */
package com.quarovex.ui.reminder_detail

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.internal.Lambda

class CreationExtrasLambda(private val extrasProducer: (() -> CreationExtras)?, private val ownerLazy: Lazy<*>) : Lambda<CreationExtras>(0),
    () -> CreationExtras {
    /**
     * With a producer present, ownerLazy is never read.
     */
    override fun invoke(): CreationExtras = extrasProducer?.invoke()
        ?: (ownerLazy.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
        ?: CreationExtras.Empty
}

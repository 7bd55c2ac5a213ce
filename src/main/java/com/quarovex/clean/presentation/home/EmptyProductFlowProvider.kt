/*
 * Supplies a Product Flow that completes at once without emitting, so collectors finish
 * immediately.
 */
package com.quarovex.clean.presentation.home

import com.quarovex.clean.domain.models.Product
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow

internal object EmptyProductFlowProvider : () -> Flow<Product> {
    override fun invoke() = emptyFlow<Product>()
}

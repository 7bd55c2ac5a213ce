/*
 * Provides an empty Product Flow, so collecting it completes immediately with no values emitted.
 */
package com.quarovex.clean.presentation.home

import com.quarovex.clean.domain.models.Product
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow

internal object ProductFlowFallback : () -> Flow<Product> {
    override fun invoke(): Flow<Product> = emptyFlow()
}

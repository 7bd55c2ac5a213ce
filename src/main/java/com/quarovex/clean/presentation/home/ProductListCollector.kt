/*
 * Forwards every emitted product list straight to the fragment's handleProducts, in the collecting
 * coroutine.
 */
package com.quarovex.clean.presentation.home

import com.quarovex.clean.domain.models.Product
import kotlinx.coroutines.flow.FlowCollector

class ProductListCollector(private val fragment: HomeFragment) : FlowCollector<List<Product>> {
    override suspend fun emit(value: List<Product>) {
        fragment.handleProducts(value)
    }
}

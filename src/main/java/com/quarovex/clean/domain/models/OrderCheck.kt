/*
 * Groups a store, the delivery types and the last delivery address. Store and address may be null.
 */
package com.quarovex.clean.domain.models

import com.quarovex.valueobject.Store

data class OrderCheck(
        val store: Store?,
        val deliveryTypes: List<DeliveryType>,
        val lastDeliveryAddress: LastDeliveryAddress?
)

/*
 * Gathers the display data for one store; id, name, type and both flags are required, and every
 * other field may be null.
 */
package app.store.models

import app.state4.TextValue2
import shipping.ShippingGroup

data class StoreInfoPresentationModel(
    val id: String,
    val address: String?,
    val distance: TextValue2?,
    val subway: SubwayPresentationModel?,
    val workingHours: String?,
    val partnerText: String?,
    val phone: String?,
    val status: ShippingGroup?,
    val isPickupStore: Boolean,
    val showArrowButton: Boolean,
    val type: ShopType,
    val icon: String?,
    val name: String,
)

package com.quarovex.clean.domain.models

/**
 * Every address part is nullable, so any may be absent.
 */
data class LastDeliveryAddress(
    val street: String?,  // Улица
    val house: String?,  // Номер дома
    val apartment: String?,  // Номер квартиры
    val entrance: String?,  // Номер подъезда
    val floor: String?,  // Номер этажа
)

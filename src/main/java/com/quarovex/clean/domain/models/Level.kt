package com.quarovex.clean.domain.models

/**
 * All fields are nullable; nextLevel is numeric, while current is text.
 */
data class Level(
    val current: String?,  // Текущий уровень
    val endDate: String?,  // Дата окончания
    val nextLevel: Int?,  // Следующий уровень
    val vip: Boolean?,  // VIP пользователь
)

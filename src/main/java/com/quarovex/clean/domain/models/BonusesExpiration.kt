/*
 * Bonus amount paired with its expiration time; both may be null.
 */
package com.quarovex.clean.domain.models

data class BonusesExpiration(
    val bonuses: Int?,
    val expirationDate: Long?
)

/*
 * Holds two promo-code states, applied or being deleted, each with a code that may be null.
 */
package com.quarovex.valueobject.models

sealed class PromoCodeStatus {
    data class Success(val promoCode: String?): PromoCodeStatus()
    data class DeleteLoading(val promoCode: String?): PromoCodeStatus()
}

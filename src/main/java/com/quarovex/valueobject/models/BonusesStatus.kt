/*
 * Models the bonus state as success, error or loading, and each case carries a promo-code flag
 * that is false unless set.
 */
package com.quarovex.valueobject.models

import com.quarovex.gorzdrav.R

sealed class BonusesStatus(
    open val isPromoCodeApply: Boolean
) {
    /**
     * The data may be null even on success.
     */
    data class Success(val data: GiveBonuses?, override val isPromoCodeApply: Boolean = false) : BonusesStatus(isPromoCodeApply = isPromoCodeApply)

    /**
     * Error and Loading default to string resource ids, so callers may omit them.
     */
    data class Error(val error: Int = R.string.cart_bonuses_loading_error, override val isPromoCodeApply: Boolean = false) : BonusesStatus(isPromoCodeApply = isPromoCodeApply)

    data class Loading(val title: Int = R.string.cart_bonuses_loading_title, override val isPromoCodeApply: Boolean = false) : BonusesStatus(isPromoCodeApply = isPromoCodeApply)
}

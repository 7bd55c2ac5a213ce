/*
 * Carries a label's price text, plus an optional old price, discount and expiry text.
 */
package app.label.presentation

import app.state4.TextValue
import app.state4.TextValue2

data class PricePresentationModel(
    val value: TextValue2,
    val oldValue: TextValue2? = null,
    val discount: TextValue2? = null,
    val expireText: TextValue? = null
)

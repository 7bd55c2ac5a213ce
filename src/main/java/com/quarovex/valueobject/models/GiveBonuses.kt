/*
 * Bundles optional bonus amounts with a flag that says whether to show them.
 */
package com.quarovex.valueobject.models

data class GiveBonuses(
    val bonuses: Bonuses?,
    val displayBonuses: Boolean,
) {
    companion object{
        /**
         * Builds the hidden case, with no amounts and display off.
         */
        fun notShowBonuses(): GiveBonuses {
            return GiveBonuses(
                bonuses = null,
                displayBonuses = false
            )
        }
    }
}

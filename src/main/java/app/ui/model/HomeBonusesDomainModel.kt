/*
 * Immutable value pairing a nullable balance with inactiveBgColor; equality compares both fields.
 */
package app.ui.model

import app.state4.ColorValue2
import bonuses.BalanceDomainModel

data class HomeBonusesDomainModel(
    val balance: BalanceDomainModel?,
    val inactiveBgColor: ColorValue2,
)

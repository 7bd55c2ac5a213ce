/*
 * Bonus screen data: optional balance and active bonuses, plus an inactive list.
 */
package bonuses

data class BonusesDomainModel(
    val balance: BalanceDomainModel?,
    val active: BonusesActiveDomainModel?,
    val inactive: List<BonusDomainModel>,
)

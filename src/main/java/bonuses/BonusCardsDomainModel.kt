package bonuses

/**
 * Levels and footnote are separate lists with no link enforced here.
 */
data class BonusCardsDomainModel(
    val levels: List<BonusLevelDomainModel>,
    val footnote: List<PaySystemDomainModel>,
)

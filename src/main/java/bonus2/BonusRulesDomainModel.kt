package bonus2

/**
 * Holds the bonus rules that a successful load in BonusRulesFetcher is cast to.
 */
data class BonusRulesDomainModel(
    val rules: List<BonusRuleEntity>
)

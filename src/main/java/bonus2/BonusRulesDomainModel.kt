/*
 * Immutable holder for the list of FAQ-shaped bonus rule entries.
 */
package bonus2

import ru.zenvenix.data.network.response.common.FAQResponse

data class BonusRulesDomainModel(
    val rules: List<FAQResponse>
)

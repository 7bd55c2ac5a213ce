/*
 * Captures a page number so that each invoke requests that page of history through the
 * repository's api.
 */
package bonuses

import api.ApiResponse
import ru.zenvenix.feature.bonus_program.response.history.BonusProgramHistoryResponse

class GalveTraLambda(
    val page: Int,
    val repository: BonusesLoader
) : suspend () -> ApiResponse<BonusProgramHistoryResponse> {

    // Requests 20 entries per page.
    override suspend operator fun invoke() = repository.api.fetchHistory(page, 20)
}

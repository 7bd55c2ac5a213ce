/*
 * Fetches the first page of bonus history, with no filter, for the sheet's initial state.
 */
package galvetra

import app.network2.SuccessResult
import bonuses.BonusesLoader

class GalveTraLoader(
    val api: BonusesLoader,
    val converter: MapStyle
) {
    suspend fun loadHistory(): GalveTraDomainModel? {
        val response = api.loadPage(1, null)
        if (response is SuccessResult) {
            return response.data as GalveTraDomainModel?
        }
        // Any non-success result yields null, so the caller leaves the view state unset.
        return null
    }
}

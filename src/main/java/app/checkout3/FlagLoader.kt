/*
 * Builds the public config either from the stored dark-menu flag or from the API. The API request
 * sends the stored startup counter. An error result or null data falls back to the stored flag, so
 * only a successful non-null mapping returns API data.
 */
package app.checkout3

import app.network.api.MobileApi
import app.network.mappers.PublicConfigMapper
import app.network2.ErrorResult
import app.network2.SuccessResult
import app.session.UserSessionRepository
import config.domain.PublicConfigDomainModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.coroutines.CoroutineHelper
import app.network.result.mapResponse

class FlagLoader(
    private val source: MobileApi,
    private val fileStore: UserSessionRepository,
    private val validator: PublicConfigMapper
) {

    // Reads the stored menu flag on the IO dispatcher
    suspend fun fetchFlag(): PublicConfigDomainModel {
        // The session read runs on the IO dispatcher, away from the calling thread.
        val isDark = withContext(Dispatchers.IO) { fileStore.getMenuDarkMode() }
        return PublicConfigDomainModel(isDark)
    }

    // Retrieves flag data optionally fetching fresh data from the API
    suspend fun checkFlag(useCache: Boolean): PublicConfigDomainModel? {
        if (useCache) {
            return fetchFlag()
        }

        // The counter is read on the IO dispatcher before the request, because the request takes
        // it as its argument.
        val structure = withContext(Dispatchers.IO) { fileStore.getStartupCounter() }
        val reply = CoroutineHelper.safeApiCall { source.getPublicConfig(structure) }
        val status = reply.mapResponse<PublicConfigDomainModel?>(validator)
        
        // Both branches end in a value, so when `useCache` is false the result is null only if
        // `fetchFlag` could give null.
        return when (status) {
            is SuccessResult -> {
                status.data as PublicConfigDomainModel? ?: fetchFlag()
            }
            is ErrorResult -> {
                fetchFlag()
            }
        }
    }
}

package app.checkout3

import address.AddressSuggestItem
import address.mapper.AddressSuggestionMapper
import app.coroutines.CoroutineHelper
import app.network.api.MobileApi
import app.network.result.mapResponse
import app.network2.NetworkResult

/**
 * The address suggestions of the address search (AddressSearchViewModel), as
 * app.di6.DefinitionFactory kind 1 builds it.
 */
class NearbyEndpoint(
    val api: MobileApi,
    private val mapper: AddressSuggestionMapper,
) {

    /** The backend's suggestions for [query], entries without a usable address dropped by the mapper. */
    suspend fun getSuggests(query: String): NetworkResult<List<AddressSuggestItem>> {
        val result = CoroutineHelper.safeApiCall { api.suggestAddresses(query, null, null) }
        return result.mapResponse(mapper)
    }
}

package app.checkout3

import app.network.api.MobileApi
import mapping.mapResponse
import mappers.LookupMapper
import mappers.SourceMapper
import network.withBlock

class LookupUseCase(
    private val api: MobileApi,
    private val mapper: LookupMapper,
    private val source: SourceMapper,
) {
    suspend fun fetchByToken(token: String): DomainResultOfResponse<Lookup> {
        val result = withBlock { api.fetch(token) }
        // Token lookups map with the source mapper, and range lookups map with the lookup mapper.
        return result.mapResponse(source)
    }

    suspend fun fetchByRange(startInterval: Int, endInterval: Int): DomainResultOfResponse<Lookup> {
        val result = withBlock {
            // Both bounds are joined into one string without checks: 0 and 20 are sent as "0,20".
            api.getLookup(
                range = "$startInterval,$endInterval"
            )
        }
        return result.mapResponse(mapper)
    }
}

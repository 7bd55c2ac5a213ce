package app.network.api

import hs.q0_2
import http.annotations.f_2
import http.annotations.t_2
import ru.zenvenix.data.network.response.address.AddressSuggestionsResponse

/**
 * Latitude and longitude are nullable, so callers may search without a position.
 */
interface AddressApi {

    @f_2("mobile/v1/address/suggestions")
    suspend fun suggestAddresses(
        @t_2("query") searchQuery: String,
        @t_2("latitude") latitude: Double?,
        @t_2("longitude") longitude: Double?,
    ): q0_2<AddressSuggestionsResponse>

}

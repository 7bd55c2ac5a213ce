/*
 * Declares one Retrofit suspend GET that sends the search text and optional coordinates as query
 * parameters; null coordinates are left out of the URL.
 */
package app.network.api

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query
import ru.zenvenix.data.network.response.address.AddressSuggestionsResponse

interface AddressApi {

    @GET("mobile/v1/address/suggestions")
    suspend fun suggestAddresses(
        @Query("query") searchQuery: String,
        @Query("latitude") latitude: Double?,
        @Query("longitude") longitude: Double?,
    ): Response<AddressSuggestionsResponse>

}

/*
 * Declares one Retrofit suspend GET, with no parameters, that returns the contacts response.
 */
package app.network.api

import retrofit2.Response
import retrofit2.http.GET
import ru.zenvenix.data.network.response.contacts.ContactsResponse

interface ContactsApi {

    @GET("mobile/v1/contacts")
    suspend fun getContacts(): Response<ContactsResponse>
}

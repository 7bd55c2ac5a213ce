package app.network.api

import hs.q0_2
import http.annotations.f_2
import ru.zenvenix.data.network.response.contacts.ContactsResponse

/**
 * Takes no arguments; the result is the whole contact list.
 */
interface ContactsApi {

    @f_2("mobile/v1/contacts")
    suspend fun getContacts(): q0_2<ContactsResponse>
}

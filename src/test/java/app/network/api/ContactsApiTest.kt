package app.network.api

import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class ContactsApiTest {

    @Test
    fun contactsAreFetchedFromTheirPathAndReadUnderTheWireNames() = runBlocking {
        var path = ""
        val client = OkHttpClient.Builder().addInterceptor { chain ->
            path = chain.request().url.encodedPath
            Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                .body("""{"moscowPhoneNumber":"+7 495","regionPhoneNumbe":"8 800","vk":"vk.com/x"}""".toResponseBody())
                .build()
        }.build()
        val api = Retrofit.Builder().baseUrl("http://localhost/").client(client)
            .addConverterFactory(GsonConverterFactory.create()).build().create(ContactsApi::class.java)

        val contacts = api.getContacts().body()!!

        assertEquals("/mobile/v1/contacts", path)
        assertEquals("+7 495", contacts.moscowPhoneNumber)
        assertEquals("8 800", contacts.regionPhoneNumber)
        assertEquals("vk.com/x", contacts.vk)
        assertNull(contacts.telegram)
    }
}

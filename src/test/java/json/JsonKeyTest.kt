package json

import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Test
import ru.zenvenix.data.network.response.configuration.ConfigurationResponse

class JsonKeyTest {
    @Test
    fun configurationIsReadUnderTheServerKeys() {
        val response = Gson().fromJson(
            """{"trustedURLs":["https://a.test"],"showBannersCarousel":true}""",
            ConfigurationResponse::class.java
        )
        assertEquals(listOf("https://a.test"), response.trustedURL)
        assertEquals(true, response.showBannersCarousel)
    }
}

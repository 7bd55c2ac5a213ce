package app.selnerex

import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Test

class ProductImageTest {
    @Test
    fun bothImageKindsComeBackUnderTheirSerialNames() {
        val local: ProductImage = ProductImageLocalResource(42)
        val network: ProductImage = NetworkImage("https://img.test/a.png")
        val text = Json.encodeToString(ProductImageSerializer, local)
        assertEquals(true, text.contains("ru.zenvenix.ui.main.medical_reminder.ProductImage.LocalResource"))
        assertEquals(local, Json.decodeFromString(ProductImageSerializer, text))
        assertEquals(network, Json.decodeFromString(ProductImageSerializer, Json.encodeToString(ProductImageSerializer, network)))
    }

    @Test
    fun aLocalResourceWithoutItsIdIsRejected() {
        val error = runCatching {
            Json.decodeFromString(ProductImageSerializer, """["ru.zenvenix.ui.main.medical_reminder.ProductImage.LocalResource",{}]""")
        }.exceptionOrNull()
        assertEquals(error.toString(), true, error is SerializationException && error.message!!.contains("resId"))
    }
}

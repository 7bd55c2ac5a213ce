package barcode

import com.journeyapps.barcodescanner.BarcodeEncoder
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BarcodeGeneratorTest {
    private val generator = BarcodeGenerator(BarcodeEncoder())

    @Test
    fun theCodeLengthPicksTheFormatAndOtherLengthsGiveNoImage() {
        assertNotNull(generator.encodeBarcode("96385074"))      // EAN-8
        assertNotNull(generator.encodeBarcode("CARD00012345"))  // 12 characters: CODE-128
        assertNotNull(generator.encodeBarcode("4006381333931")) // EAN-13
        assertNull(generator.encodeBarcode("12345"))
        // A malformed EAN-13 is logged and gives no image instead of throwing.
        assertNull(generator.encodeBarcode("40063813339AB"))
    }
}

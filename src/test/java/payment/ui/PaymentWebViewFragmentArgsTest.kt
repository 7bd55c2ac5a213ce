package payment.ui

import android.os.Bundle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PaymentWebViewFragmentArgsTest {
    @Test
    fun urlIsReadFromTheBundleAndIsRequired() {
        val args = PaymentWebViewFragmentArgs.fromBundle(Bundle().apply { putString("url", "https://pay.test") })
        assertEquals("https://pay.test", args.url)
        assertThrows(IllegalArgumentException::class.java) { PaymentWebViewFragmentArgs.fromBundle(Bundle()) }
        assertThrows(IllegalArgumentException::class.java) {
            PaymentWebViewFragmentArgs.fromBundle(Bundle().apply { putString("url", null) })
        }
    }
}

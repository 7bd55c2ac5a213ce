package app.actions

import android.os.Bundle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class OrderDetailsFragmentArgsTest {
    @Test
    fun fromBundleReadsTheOrderIdAndRejectsAMissingOne() {
        val args = OrderDetailsFragmentArgs.fromBundle(Bundle().apply { putString("orderId", "42") })
        assertEquals("42", args.orderId)
        assertThrows(IllegalArgumentException::class.java) { OrderDetailsFragmentArgs.fromBundle(Bundle()) }
    }
}

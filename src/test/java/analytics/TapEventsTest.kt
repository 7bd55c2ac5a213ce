package analytics

import org.junit.Assert.assertEquals
import org.junit.Test

class TapEventsTest {
    private fun checkoutButton(name: String) =
        mapOf("checkout" to mapOf("checkout" to mapOf("button" to mapOf("button_name" to name))))

    @Test
    fun checkoutTapsNameTheirButton() {
        assertEquals(checkoutButton("change_delivery_address"), CheckoutTapEvent.parameters)
        assertEquals(checkoutButton("change_pharmacy"), CheckoutTapAltEvent.parameters)
        // Id 29 has no branch of its own: the dispatcher's fallback names the delivery address button.
        assertEquals(checkoutButton("choose_delivery_address"), CheckoutTapOtherEvent.parameters)
        assertEquals("tap", CheckoutTapOtherEvent.key)
    }

    @Test
    fun signUpAndMainTapsBuildTheirScreenEntry() {
        assertEquals(mapOf("sign_up" to mapOf("sign_up" to mapOf("profile" to emptyMap<String, Any>()))), SignUpEvent.parameters)
        assertEquals(
            mapOf("main" to mapOf("main" to mapOf("search_bar" to mapOf("search_bar_object" to "goods")))),
            MainTapThirdEvent.parameters
        )
    }
}

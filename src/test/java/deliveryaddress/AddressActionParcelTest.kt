package deliveryaddress

import com.quarovex.roundTrip
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AddressActionParcelTest {
    @Test
    fun editActionKeepsItsIndexAndBackActionStaysTheSingleton() {
        val edit = roundTrip({ EditAddressAction(3).writeToParcel(it, 0) }) { EditAddressAction.CREATOR.createFromParcel(it) }
        assertEquals(EditAddressAction(3), edit)
        val back = roundTrip({ DeliveryAddressBackAction.writeToParcel(it, 0) }) { DeliveryAddressBackAction.CREATOR.createFromParcel(it) }
        assertSame(DeliveryAddressBackAction, back)
    }
}

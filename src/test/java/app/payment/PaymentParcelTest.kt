package app.payment

import com.quarovex.roundTrip
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.zenvenix.data.network.response.payment.PaymentTypeResponse

@RunWith(RobolectricTestRunner::class)
class PaymentParcelTest {

    @Test
    fun savedCardComesBackThroughTheSharedCreatorWithItsInvoice() {
        val card = PaymentSavedCard(PaymentCardDomainModel("c1", "inv-7", "le", "**** 1234", PaymentSystemDomainModel("visa.png", "Visa"), true))
        val back = roundTrip({ card.writeToParcel(it, 0) }, { PaymentSavedCard.CREATOR.createFromParcel(it) })

        assertEquals(card, back)
        assertEquals("inv-7", back.getInvoiceId())
        assertEquals(PaymentTypeResponse.ONLINE, back.toPaymentType())
    }

    @Test
    fun onReceiptStaysTheSharedInstanceAndHasNoInvoice() {
        val back = roundTrip({ PaymentOnReceipt.ON_RECEIPT.writeToParcel(it, 0) }, { PaymentOnReceipt.CREATOR.createFromParcel(it) })

        assertSame(PaymentOnReceipt.ON_RECEIPT, back)
        assertEquals(PaymentTypeResponse.UPON_RECEIPT, back.toPaymentType())
        assertNull(back.getInvoiceId())
    }
}

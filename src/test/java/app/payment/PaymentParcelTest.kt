package app.payment

import android.os.Parcel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PaymentParcelTest {
    @Test
    fun aSavedCardAndTheNewCardComeBackFromAParcel() {
        val card = PaymentSavedCard(
            PaymentCardDomainModel("c1", "inv", "le", "**** 1234", PaymentSystemDomainModel("icon", "MIR"), true)
        )
        val parcel = Parcel.obtain()
        card.writeToParcel(parcel, 0)
        PaymentNewCard.NEW_CARD.writeToParcel(parcel, 0)
        parcel.writeString("after")
        parcel.setDataPosition(0)

        assertEquals(card, PaymentSavedCard.CREATOR.createFromParcel(parcel))
        // The new card's marker int is read past, so what follows it stays aligned.
        assertSame(PaymentNewCard.NEW_CARD, PaymentNewCard.CREATOR.createFromParcel(parcel))
        assertEquals("after", parcel.readString())
        parcel.recycle()
    }
}

package ru.zenvenix.ui.main.store_selection.common

import android.os.Parcel
import app.store.models.ShopType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.zenvenix.ui.utils.Screen
import shipping.ShippingStatus

@RunWith(RobolectricTestRunner::class)
class StoreSelectionParamsTest {

    @Test
    fun paramsSurviveTheParcelAndTheShopTypePicksTheStatusLine() {
        val params = StoreSelectionParams(
            Screen.Cart,
            listOf(StoreSelectionProduct("p1", 10.5, "price1", 2, false)),
            StoreSelectionMeta(ShopType.Fitting, isPickupToday = true),
            null
        )
        val parcel = Parcel.obtain()
        params.writeToParcel(parcel, 0)
        parcel.setDataPosition(0)
        val read = StoreSelectionParams.CREATOR.createFromParcel(parcel)
        parcel.recycle()

        assertEquals(params, read)
        assertEquals(ShippingStatus.MULTIPLY, read.meta.statusType)
        assertTrue(read.meta.showPhone)
        assertEquals(ShippingStatus.SINGLE, StoreSelectionMeta(ShopType.Single).statusType)
    }
}

package ru.zenvenix.ui.main.addresses.search.model

import app.inputmethod.InlineInputMethod
import app.inputmethod.ToolbarInputMethod
import com.quarovex.roundTrip
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.zenvenix.utils.location.LatLong

@RunWith(RobolectricTestRunner::class)
class AddressSearchParamsTest {

    private fun roundTrip(params: AddressSearchParams): AddressSearchParams =
        roundTrip({ params.writeToParcel(it, 0) }) { AddressSearchParams.CREATOR.createFromParcel(it) }

    @Test
    fun coordinatesFollowTheirFlagAndAMissingOneReadsBackAsNull() {
        val withLocation = AddressSearchParams(InlineInputMethod("Address"), "Lenina 1", LatLong(55.7, 37.5))
        assertEquals(withLocation, roundTrip(withLocation))
        val without = AddressSearchParams(ToolbarInputMethod("Street"), null, null)
        assertEquals(without, roundTrip(without))
    }
}

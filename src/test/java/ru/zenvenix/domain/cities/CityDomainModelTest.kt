package ru.zenvenix.domain.cities

import com.quarovex.roundTrip
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CityDomainModelTest {
    @Test
    fun parcelRoundTripKeepsEveryField() {
        val city = CityDomainModel("c1", "r1", "Town", "Region", 55.5, 37.5)
        assertEquals(city, roundTrip({ city.writeToParcel(it, 0) }) { CityDomainModel.CREATOR.createFromParcel(it) })
    }

    @Test
    fun namesAndLocationIdDependOnTheRegion() {
        assertEquals("Town, Region", CityDomainModel("c1", "r1", "Town", "Region").combinedCityWithRegionName)
        assertEquals("Town", CityDomainModel("c1", "r1", "Town", " ").combinedCityWithRegionName)
        assertEquals("region=r1;city=c1", CityDomainModel("c1", "r1").userLocationId)
        assertNull(CityDomainModel("c1", "").userLocationId)
    }
}

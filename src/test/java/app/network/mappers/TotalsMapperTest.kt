package app.network.mappers

import app.totals.TotalPriceDomainModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import ru.zenvenix.data.network.response.cart.TotalPriceResponse
import ru.zenvenix.data.network.response.cart.TotalsDiscountResponse
import ru.zenvenix.data.network.response.cart.TotalsResponse

class TotalsMapperTest {

    @Test
    fun zeroAmountsAndIncompleteDiscountsAreDropped() {
        val response = TotalsResponse(
            3,
            listOf(
                TotalsDiscountResponse("Promo", 50.0),
                TotalsDiscountResponse("Zero", 0.0),
                TotalsDiscountResponse(null, 10.0),
            ),
            0.0,
            TotalPriceResponse(500.0, 0.0, 99.0)
        )

        val totals = TotalsMapper().toModel(response)!!

        assertEquals(TotalPriceDomainModel(500.0, null, 99.0), totals.price)
        assertEquals(listOf(Pair("Promo", 50.0)), totals.discounts)
        assertNull(totals.bonuses)
    }

    @Test
    fun noPriceGivesNoTotals() {
        assertNull(TotalsMapper().toModel(TotalsResponse(3, null, null, TotalPriceResponse(null, null, null))))
    }
}

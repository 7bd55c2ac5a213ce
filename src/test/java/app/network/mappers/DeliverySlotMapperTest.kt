package app.network.mappers

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import ru.zenvenix.data.network.response.cart.DeliverySlotResponse
import ru.zenvenix.data.network.response.cart.TimeSlotResponse

class DeliverySlotMapperTest {

    private fun slot(id: String, start: String?, selected: Boolean = false) =
        TimeSlotResponse(id, "slot $id", null, start, "20261216200000", "s1", null, "Store", 0.0, "courier", selected)

    @Test
    fun slotsAreOrderedByStartWithTheExpressSlotFirst() {
        val day = DeliverySlotMapper(TimeSlotMapper()).toDeliverySlot(
            DeliverySlotResponse(
                "2026-12-16",
                listOf(slot("late", "20261216180000"), slot("express", null), slot("early", "20261216100000", selected = true))
            )
        )!!

        assertEquals(listOf("express", "early", "late"), day.timeSlots.map { it.slotId })
        assertTrue(day.isSelected)
    }
}

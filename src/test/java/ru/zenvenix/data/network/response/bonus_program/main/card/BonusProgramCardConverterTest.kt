package ru.zenvenix.data.network.response.bonus_program.main.card

import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import ru.zenvenix.data.network.response.home_screen.api.PromoTypeResponse

class BonusProgramCardConverterTest {
    private val gson = Gson()

    @Test
    fun typePicksTheDataClass() {
        val card = gson.fromJson(
            """{"type":"LUBIMCHIK","data":{"footnotes":["a"]}}""",
            BonusProgramCardResponse::class.java
        )
        assertEquals(PromoTypeResponse.LUBIMCHIK, card.type)
        assertTrue(card.data is BonusProgramCardDataResponse.Lubimchik)
        assertEquals(listOf("a"), (card.data as BonusProgramCardDataResponse.Lubimchik).footnotes)
    }

    @Test
    fun typesWithoutCardDataAndMissingTypesGiveNoCard() {
        assertNull(gson.fromJson("""{"type":"REFERRAL","data":{}}""", BonusProgramCardResponse::class.java))
        assertNull(gson.fromJson("""{"data":{}}""", BonusProgramCardResponse::class.java))
    }
}

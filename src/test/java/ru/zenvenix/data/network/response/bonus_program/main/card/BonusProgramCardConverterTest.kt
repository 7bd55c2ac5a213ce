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
        val card = gson.fromJson("""{"type":"KOPIBALLI","data":{"footnotes":["a"]}}""", BonusProgramCardResponse::class.java)

        assertEquals(PromoTypeResponse.KOPIBALLI, card.type)
        assertTrue(card.data is BonusProgramCardDataResponse.Kopiballa)
        assertEquals(listOf("a"), (card.data as BonusProgramCardDataResponse.Kopiballa).footnotes)
        assertTrue(gson.fromJson("""{"type":"BONUS_CARD","data":{}}""", BonusProgramCardResponse::class.java).data
            is BonusProgramCardDataResponse.Default)
    }

    @Test
    fun aTypeWithoutCardDataOrNoTypeGivesNoCard() {
        assertNull(gson.fromJson("""{"type":"REFERRAL","data":{}}""", BonusProgramCardResponse::class.java))
        assertNull(gson.fromJson("""{"data":{}}""", BonusProgramCardResponse::class.java))
    }
}

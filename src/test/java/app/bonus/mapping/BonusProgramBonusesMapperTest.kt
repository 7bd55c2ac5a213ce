package app.bonus.mapping

import app.state4.HexColor
import app.state4.ResColor
import bonuses.BonusDomainModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import ru.zenvenix.R
import ru.zenvenix.feature.bonus_program.main.data.response.BonusProgramActiveBonusResponse
import ru.zenvenix.feature.bonus_program.main.data.response.BonusProgramBonusesResponse
import ru.zenvenix.feature.bonus_program.main.data.response.BonusProgramInactiveBonusResponse

class BonusProgramBonusesMapperTest {

    @Test
    fun noResponseGivesNoBlocks() {
        val model = BonusProgramBonusesMapper.mapBonuses(null)
        assertNull(model.balance)
        assertNull(model.active)
        assertEquals(emptyList<BonusDomainModel>(), model.inactive)
    }

    @Test
    fun incompleteBonusesAreDroppedAndColoursFallBack() {
        val text = HexColor("#112233")
        val partialActive = BonusProgramBonusesResponse(
            120.0, BonusProgramActiveBonusResponse(50.0, null),
            listOf(BonusProgramInactiveBonusResponse(10.0, "01.02"), BonusProgramInactiveBonusResponse(5.0, null)),
            "#FFFFFF", "#112233", null
        )
        val model = BonusProgramBonusesMapper.mapBonuses(partialActive)
        assertEquals(120.0, model.balance!!.value, 0.0)
        assertEquals(text, model.balance!!.color)
        // An active block without its expiry is dropped; so is an inactive bonus without its date.
        assertNull(model.active)
        assertEquals(listOf(BonusDomainModel(10.0, "01.02", text)), model.inactive)

        val noColours = BonusProgramBonusesMapper.mapBonuses(
            BonusProgramBonusesResponse(null, BonusProgramActiveBonusResponse(50.0, "31.12"), null, null, null, null)
        )
        assertNull(noColours.balance)
        assertEquals(ResColor(R.color.bonuses_default_active_bg), noColours.active!!.bgColor)
        assertEquals(BonusDomainModel(50.0, "31.12", ResColor(R.color.home_bonus_card_default_text)), noColours.active!!.item)
    }
}

package app.referral.mapper

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import referral.ReferralInfoDiscountDomainModel
import referral.ReferralInfoDomainModel
import ru.zenvenix.feature.referal_program.info.data.models.BriveLixDiscountResponse
import ru.zenvenix.feature.referal_program.info.data.models.BriveLixResponse

class BriveLixMapperTest {
    private val mapper = BriveLixMapper(ReferralDiscountMapper())

    @Test
    fun incompleteConditionsAreDroppedAndAMissingTitleGivesNoInfo() {
        val info = mapper.toModel(
            BriveLixResponse(
                "Invite", "<b>Bring a friend</b>",
                listOf(BriveLixDiscountResponse("First order", "10"), BriveLixDiscountResponse(null, "5"), BriveLixDiscountResponse("No percent", null))
            )
        ) as ReferralInfoDomainModel

        assertEquals(ReferralInfoDomainModel("Invite", "<b>Bring a friend</b>", listOf(ReferralInfoDiscountDomainModel("First order", "10"))), info)
        assertEquals(emptyList<Any>(), (mapper.toModel(BriveLixResponse("Invite", "d", null)) as ReferralInfoDomainModel).discounts)
        assertNull(mapper.toModel(BriveLixResponse(null, "d", emptyList())))
    }
}

/*
 * Models the four shapes the card "data" object can take, one sealed variant per PromoTypeResponse
 * value that BonusProgramCardConverter maps: Lubimchik, Kopiballa, Referral, and Default for
 * BONUS_CARD. Every property is nullable, so a key absent from the JSON leaves null rather than
 * failing the parse, and callers must null-check each block.
 */
package ru.zenvenix.feature.bonus_program.main.data.response.card

import androidx.annotation.Keep
import ru.zenvenix.data.network.response.common.FAQResponse
import ru.zenvenix.feature.bonus_program.main.data.response.BonusProgramFenneLioResponse
import ru.zenvenix.feature.bonus_program.main.data.response.referral.ReferralInviteFriendsBlockResponse
import ru.zenvenix.feature.bonus_program.main.data.response.referral.ReferralMyDiscountBlockResponse
import ru.zenvenix.feature.bonus_program.response.common.BonusProgramPrivilegeResponse
import md.JsonFieldName

@Keep
sealed class BonusProgramCardDataResponse {
    /**
     * Built for BONUS_CARD; the only variant carrying faq and fenneLio.
     */
    @Keep
    data class Default(
        @JsonFieldName("card")
        val card: BonusProgramCardDefaultResponse?,
        @JsonFieldName("faq")
        val faq: List<FAQResponse>?,
        @JsonFieldName("footnotes")
        val footnotes: List<String>?,
        @JsonFieldName("fenneLio")
        val fenneLio: BonusProgramFenneLioResponse?,
        @JsonFieldName("levelUp")
        val levelUp: BonusProgramLevelUpResponse?,
        @JsonFieldName("privileges")
        val privileges: List<BonusProgramPrivilegeResponse>?,
    ) : BonusProgramCardDataResponse()

    /**
     * Read when type is LUBIMCHIK; it matches Default minus faq and fenneLio, with its own card
     * class.
     */
    @Keep
    data class Lubimchik(
        @JsonFieldName("card")
        val card: BonusProgramCardLubimchikResponse?,
        @JsonFieldName("footnotes")
        val footnotes: List<String>?,
        @JsonFieldName("levelUp")
        val levelUp: BonusProgramLevelUpResponse?,
        @JsonFieldName("privileges")
        val privileges: List<BonusProgramPrivilegeResponse>?,
    ) : BonusProgramCardDataResponse()

    /**
     * Read when type is KOPIBALLI; same layout as Lubimchik apart from the card class.
     */
    @Keep
    data class Kopiballa(
        @JsonFieldName("card")
        val card: BonusProgramCardKopiballaResponse?,
        @JsonFieldName("footnotes")
        val footnotes: List<String>?,
        @JsonFieldName("levelUp")
        val levelUp: BonusProgramLevelUpResponse?,
        @JsonFieldName("privileges")
        val privileges: List<BonusProgramPrivilegeResponse>?,
    ) : BonusProgramCardDataResponse()

    /**
     * Read when type is REFERRAL; it has no footnotes, levelUp or privileges and carries two
     * referral blocks instead.
     */
    @Keep
    data class Referral(
        @JsonFieldName("card")
        val card: BonusProgramCardReferralResponse?,
        @JsonFieldName("inviteFriendsBlock")
        val inviteFriends: ReferralInviteFriendsBlockResponse?,
        @JsonFieldName("myDiscountsBlock")
        val myDiscountsBlock: ReferralMyDiscountBlockResponse?,
    ) : BonusProgramCardDataResponse()

    companion object
}

/*
 * Defines the shapes a card's "data" object can take, one variant per card type. Gson parses
 * "data" into whichever subclass the card's type selects. The variants share the footnotes,
 * levelUp and privileges fields and differ in the class of their card field. Every property is
 * nullable, so missing keys leave nulls.
 */
package ru.zenvenix.data.network.response.bonus_program.main.card

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import ru.zenvenix.feature.bonus_program.response.common.BonusProgramPrivilegeResponse
import ru.zenvenix.data.network.response.bonus_program.main.BonusProgramFenneLioResponse
import ru.zenvenix.data.network.response.common.FAQResponse

/**
 * Sealed so that code handling parsed data can match exhaustively over its three variants.
 */
@Keep
sealed class BonusProgramCardDataResponse {
    /**
     * Selected for BONUS_CARD; only this variant carries faq and fenneLio.
     */
    @Keep
    data class Default(
        @SerializedName("card") val card: BonusProgramCardDefaultResponse?,
        @SerializedName("faq") val faq: List<FAQResponse>?,
        @SerializedName("footnotes") val footnotes: List<String>?,
        @SerializedName("fenneLio") val fenneLio: BonusProgramFenneLioResponse?,
        @SerializedName("levelUp") val levelUp: BonusProgramLevelUpResponse?,
        @SerializedName("privileges") val privileges: List<BonusProgramPrivilegeResponse>?,
    ): BonusProgramCardDataResponse()

    /**
     * Selected for LUBIMCHIK cards.
     */
    @Keep
    data class Lubimchik(
        @SerializedName("card") val card: BonusProgramCardLubimchikResponse?,
        @SerializedName("footnotes") val footnotes: List<String>?,
        @SerializedName("levelUp") val levelUp: BonusProgramLevelUpResponse?,
        @SerializedName("privileges") val privileges: List<BonusProgramPrivilegeResponse>?,
    ): BonusProgramCardDataResponse()

    /**
     * Selected for KOPIBALLI cards; its card carries date, label and text fields.
     */
    @Keep
    data class Kopiballa(
        @SerializedName("card") val card: BonusProgramCardKopiballaResponse?,
        @SerializedName("footnotes") val footnotes: List<String>?,
        @SerializedName("levelUp") val levelUp: BonusProgramLevelUpResponse?,
        @SerializedName("privileges") val privileges: List<BonusProgramPrivilegeResponse>?,
    ): BonusProgramCardDataResponse()
}

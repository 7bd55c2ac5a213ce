/*
 * Lists the promo types Gson can read from JSON; each constant's SerializedName and value equal
 * its name, and Gson reads unknown strings as null.
 */
package ru.zenvenix.data.network.response.home_screen.api

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
enum class PromoTypeResponse(val value: String) {
    @SerializedName("KOPIBALLI") KOPIBALLI("KOPIBALLI"),
    @SerializedName("LUBIMCHIK") LUBIMCHIK("LUBIMCHIK"),
    @SerializedName("BONUS_CARD") BONUS_CARD("BONUS_CARD"),
    @SerializedName("REFERRAL") REFERRAL("REFERRAL"),
}

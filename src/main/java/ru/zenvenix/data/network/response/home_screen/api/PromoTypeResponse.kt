package ru.zenvenix.data.network.response.home_screen.api

import androidx.annotation.Keep
import md.b_2

@Keep
enum class PromoTypeResponse(val value: String) {
    @b_2("KOPIBALLI") KOPIBALLI("KOPIBALLI"),
    @b_2("LUBIMCHIK") LUBIMCHIK("LUBIMCHIK"),
    @b_2("BONUS_CARD") BONUS_CARD("BONUS_CARD"),
    @b_2("REFERRAL") REFERRAL("REFERRAL"),
}

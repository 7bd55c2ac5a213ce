package ru.zenvenix.data.network.response.promo.kopiballa

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import ru.zenvenix.data.network.response.home_screen.api.PromoTypeResponse

@Keep
internal sealed class BonusProgramPromoDataResponse {

    companion object {
        // Selects the data class to parse for the given promo type
        operator fun get(type: PromoTypeResponse) = when (type) {
            // Only KOPIBALLI maps to a class, and any other type returns null. Each new data
            // subclass needs its own branch here.
            PromoTypeResponse.KOPIBALLI -> Kopiballa::class.java
            else -> null
        }
    }

    @Keep
    data class Kopiballa(
        @field:SerializedName("levelUp") val level: KopiballaLevel
    ) : BonusProgramPromoDataResponse()
}

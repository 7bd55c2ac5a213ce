/*
 * Parses a bonus-program promo JSON object in two steps: it reads "type" into PromoTypeResponse,
 * then uses that type to choose the class that "data" is parsed into. The context argument is
 * unused, so adapters registered on the caller's Gson do not apply to the nested values.
 */
package ru.zenvenix.data.network.response.promo

import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement

import java.lang.reflect.Type

import ru.zenvenix.data.network.response.home_screen.api.PromoTypeResponse
import ru.zenvenix.data.network.response.promo.kopiballa.BonusProgramPromoDataResponse

class BonusProgramPromoConverter : JsonDeserializer<BonusProgramPromoResponse?> {
    private val gson: Gson = Gson()

    override fun deserialize(
        json: JsonElement?,
        type: Type?,
        context: JsonDeserializationContext?
    ): BonusProgramPromoResponse? {
        return try {
            val promoType = gson.fromJson(
                json?.asJsonObject?.get("type"),
                PromoTypeResponse::class.java
            )
            val promoData = gson.fromJson(
                json?.asJsonObject?.get("data"),
                BonusProgramPromoDataResponse.Companion[promoType]
            )
            // A null type or null data fails the non-null constructor checks, and the catch turns
            // that failure into a null result.
            BonusProgramPromoResponse(type = promoType, data = promoData)
        } catch (e: Exception) {
            // Any Exception gives null, including JSON that is not an object and an unmapped promo
            // type.
            return null
        }
    }
}

/*
 * Turns a bonus program card JSON object into a BonusProgramCardResponse. It reads the "type"
 * field first, then parses "data" into the variant class that type selects. Both steps use a
 * private Gson instance rather than the context passed in, and any failure yields null instead of
 * an exception.
 */
package ru.zenvenix.data.network.response.bonus_program.main.card

import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type
import ru.zenvenix.data.network.response.home_screen.api.PromoTypeResponse

class BonusProgramCardConverter : JsonDeserializer<BonusProgramCardResponse> {
    private val gson = Gson()

    override fun deserialize(json: JsonElement?, typeOfT: Type, context: JsonDeserializationContext): BonusProgramCardResponse? {
        return try {
            val type = gson.fromJson(json?.asJsonObject?.get("type"), PromoTypeResponse::class.java)
            val dataJson = json?.asJsonObject?.get("data")
            // A missing or unknown "type" gives null, which throws here and lands in the catch; this
            // card has no data class for REFERRAL, which throws too.
            val dataClass = when(type) {
                PromoTypeResponse.LUBIMCHIK -> BonusProgramCardDataResponse.Lubimchik::class.java
                PromoTypeResponse.KOPIBALLI -> BonusProgramCardDataResponse.Kopiballa::class.java
                PromoTypeResponse.BONUS_CARD -> BonusProgramCardDataResponse.Default::class.java
                PromoTypeResponse.REFERRAL -> throw IllegalArgumentException("no card data for $type")
            }
            val data = gson.fromJson(dataJson, dataClass)
            BonusProgramCardResponse(type, data)
        } catch (_: Exception) {
            // Catching Exception also covers a JSON element that is not an object, since
            // asJsonObject throws IllegalStateException for it.
            null
        }
    }
}

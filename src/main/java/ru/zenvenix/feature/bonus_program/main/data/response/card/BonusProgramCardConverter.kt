/*
 * Turns a bonus program card JSON object into a BonusProgramCardResponse by reading its "type"
 * enum first, then parsing "data" into the payload class that type selects. Both parses use the
 * class's own Gson rather than the passed context, and any exception yields null instead of
 * propagating.
 */
package ru.zenvenix.feature.bonus_program.main.data.response.card

import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type
import ru.zenvenix.data.network.response.home_screen.api.PromoTypeResponse

internal class BonusProgramCardConverter : JsonDeserializer<BonusProgramCardResponse?> {
    /**
     * Default-configured Gson, so adapters registered on the outer Gson do not apply when parsing
     * type or data here.
     */
    val gson = Gson()

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): BonusProgramCardResponse? {
        return try {
            val type = gson.fromJson(json?.asJsonObject?.get("type"), PromoTypeResponse::class.java)
            val data = json?.asJsonObject?.get("data")
            // The "type" field selects which payload class the "data" object is read into
            BonusProgramCardResponse(
                type,
                gson.fromJson(data, when (type) {
                    PromoTypeResponse.LUBIMCHIK -> BonusProgramCardDataResponse.Lubimchik::class.java
                    PromoTypeResponse.KOPIBALLI -> BonusProgramCardDataResponse.Kopiballa::class.java
                    PromoTypeResponse.REFERRAL -> BonusProgramCardDataResponse.Referral::class.java
                    PromoTypeResponse.BONUS_CARD -> BonusProgramCardDataResponse.Default::class.java
                })
            )
        } catch (e: Exception) {
            // Non-object input, where asJsonObject throws, or a data object Gson cannot parse ends
            // up here.
            null
        }
    }
}

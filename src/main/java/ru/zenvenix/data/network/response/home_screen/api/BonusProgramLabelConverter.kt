/*
 * Deserializes a bonus program label in two steps: it reads the type field into PromoTypeResponse,
 * then parses the data object into the payload subclass that matches that type.
 */
package ru.zenvenix.data.network.response.home_screen.api

import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

class BonusProgramLabelConverter : JsonDeserializer<BonusProgramLabelResponse> {
    /**
     * Its own Gson instance, so parsing here ignores any adapters carried by the context passed
     * in.
     */
    @JvmField
    val gson = Gson()

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): BonusProgramLabelResponse? {
        // Any failure, such as a missing type failing the cast, makes the whole label null instead
        // of throwing.
        return try {
            val type = gson.fromJson(
                json?.asJsonObject?.get("type"),
                PromoTypeResponse::class.java
            ) as PromoTypeResponse
            // The label type decides which payload class "data" is parsed into
            val data = gson.fromJson(
                json?.asJsonObject?.get("data"),
                when (type) {
                    PromoTypeResponse.KOPIBALLI -> BonusProgramLabelDataResponse.Kopiballa::class.java
                    PromoTypeResponse.LUBIMCHIK -> BonusProgramLabelDataResponse.Lubimchik::class.java
                    else -> null
                }
            ) as BonusProgramLabelDataResponse?
            BonusProgramLabelResponse(promoType = type, data = data)
        } catch (e: Exception) {
            null
        }
    }
}

/*
 * Gson adapter that rebuilds FieldResult objects from JSON based on the field's type, while
 * leaving serialization to the Gson context. Deserializing reads the "type" member and turns it
 * into a FieldType with a Gson taken from the SDK component. parseField then builds the result
 * with its id and scenarios, and the value is set afterwards. The JSON shape of "value" depends on
 * the type: a string, an int, or an array of strings. Null input, a missing type, or a type with
 * no branch gives null.
 */
package xyz.dramenia.adapters

import caching.ProviderCache
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import component.SdkComponent
import feedback.shared.sdk.api.network.entities.BaseResult
import feedback.shared.sdk.api.network.entities.FieldResult
import feedback.shared.sdk.api.network.entities.FieldType
import providers.ValueProvider
import java.lang.reflect.Type

internal class FieldResultAdapter : JsonSerializer<BaseResult>, JsonDeserializer<BaseResult> {

    /**
     * The Gson comes through a ProviderCache-wrapped provider; if get() yields null, deserialize
     * returns null.
     */
    private val gsonProvider: ValueProvider<Gson> = ProviderCache.of(SdkComponent.instance().gsonProvider)

    /**
     * Builds the FieldResult from the "fieldId" string and copies every "scenarios" element as a
     * string; the caller sets the value. Both members must be present, because a missing one fails
     * its cast and throws.
     */
    fun parseField(j: JsonObject, fieldType: FieldType): FieldResult<Any> {
        var scenarios: Array<String>
        val r = FieldResult<Any>((j[FIELD_ID] as JsonPrimitive).asString, fieldType)
        val list = mutableListOf<String>()
        val array = j[SCENARIOS] as JsonArray
        val i = array.iterator()
        while (i.hasNext()) {
            val element = i.next()
            list.add(element.asString)
        }
        list.toTypedArray().let { result ->
            scenarios = result
        }
        r.setScenarios(scenarios)
        return r
    }

    override fun serialize(
        src: BaseResult?, type: Type?, context: JsonSerializationContext?
    ): JsonElement? {
        // Writing is left to the context, which serializes src by its runtime type; a null context
        // yields null.
        return context?.serialize(src)
    }

    override fun deserialize(
        json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?
    ): BaseResult? {
        json?.let { rootElement ->
            (rootElement.asJsonObject[TYPE] as JsonPrimitive?)?.let { fieldType ->
                val fieldTypeJson: String? = fieldType.asString
                fieldTypeJson?.let {
                    val _fieldType: FieldType? = gsonProvider.get()?.fromJson(
                        it, FieldType::class.java
                    )
                    _fieldType?.let { ft ->
                        when (ft) {
                            // Text-like types: "value" must be a JSON primitive and is stored as
                            // its string form.
                            FieldType.RADIO_BUTTONS,
                            FieldType.EMAIL,
                            FieldType.COMMENT -> {
                                return parseField(rootElement.asJsonObject, ft).also { r ->
                                    (rootElement.asJsonObject[VALUE] as JsonPrimitive).let { valueObject ->
                                        r.setFieldValue(valueObject.asString)
                                    }
                                }
                            }
                            // Score types: "value" is read as an int, so "value": 9 stores 9,
                            // while a non-numeric string throws NumberFormatException.
                            FieldType.SMILES,
                            FieldType.NPS,
                            FieldType.RATING,
                            FieldType.STARS -> {
                                return parseField(rootElement.asJsonObject, ft).also { r ->
                                    (rootElement.asJsonObject[VALUE] as JsonPrimitive).let { j ->
                                        val obj: Any = j.asInt
                                        r.setFieldValue(obj)
                                    }
                                }
                            }
                            // Multi-value types: "value" must be an array, and each element is
                            // stored as a string, so ["a","b"] becomes a list of two strings.
                            FieldType.CHECK_BOXES,
                            FieldType.SCREENSHOT -> {
                                return parseField(rootElement.asJsonObject, ft).also { r ->
                                    val list = mutableListOf<String>()
                                    val array: JsonArray = rootElement.asJsonObject[VALUE] as JsonArray
                                    val i = array.iterator()
                                    while (i.hasNext()) {
                                        val element = i.next()
                                        list.add(element.asString)
                                    }
                                    r.setFieldValue(list)
                                }
                            }
                            else -> { }
                        }
                    }
                }
            }
        }
        // Reached for null json, a missing type member, a type that maps to no FieldType, or a
        // FieldType without a branch above.
        return null
    }

    companion object {
        private const val TYPE = "type"
        private const val VALUE = "value"
        private const val FIELD_ID = "fieldId"
        private const val SCENARIOS = "scenarios"
    }
}

/*
 * Converts RateSettings to and from a JSON object with Moshi, passing each field's value to an
 * adapter obtained from the Moshi instance at construction. fromJson walks the object's keys,
 * matches them by position against options and fills local variables. It then builds the result
 * through the primary constructor, or, when an optional title was absent, through a reflective
 * constructor that receives a bitmask of absent arguments. toJson writes every field back under
 * the same seven names. The only mutable state is the cached reflective constructor.
 */
package com.fensanix.sdk.model.pojo.rate

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RateSettingsJsonAdapter(moshi: Moshi) : JsonAdapter<RateSettings>() {
    /**
     * Key order here fixes the indices that selectName returns in fromJson, so adding or
     * reordering a name must be matched in the when branches.
     */
    private val options: Options = Options.of("type", "icon", "condition_name", "condition_value",
            "custom_title", "good_rate_title", "bad_rate_title")

    private val typeAdapter: JsonAdapter<RateSettings.Type> = moshi.adapter<RateSettings.Type>(
            RateSettings.Type::class.java, emptySet(), "type")

    private val iconAdapter: JsonAdapter<RateSettings.Icon> = moshi.adapter<RateSettings.Icon>(
            RateSettings.Icon::class.java, emptySet(), "icon")

    private val conditionNameAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "conditionName")

    private val conditionValueAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType,
            emptySet(), "conditionValue")

    /**
     * Shared by all three title fields; unlike the other adapters its results are not
     * null-checked, so each title may be null.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "customTitle")

    /**
     * Lazily filled cache of the defaults-aware constructor; volatile so a value written by one
     * thread is seen by others, and a race only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<RateSettings>? = null

    override fun toString(): String = "GeneratedJsonAdapter(RateSettings)"

    override fun fromJson(reader: JsonReader): RateSettings {
        var type: RateSettings.Type? = null
        var icon: RateSettings.Icon? = null
        var conditionName: String? = null
        var conditionValue: Int? = null
        var customTitle: String? = null
        var goodRateTitle: String? = null
        var badRateTitle: String? = null
        // Bits 4, 5 and 6 stand for the three title parameters by their position; a set bit means
        // the key was absent and the constructor default applies. Starting at -1 marks all of them
        // absent.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // Yields the index of a matched name in options, or -1 for any other key; a repeated
            // key simply overwrites the earlier value.
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null for a required field fails here, while an absent field fails
                    // later with missingProperty.
                    type = typeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
                            reader)
                }
                1 -> {
                    icon = iconAdapter.fromJson(reader) ?: throw Util.unexpectedNull("icon", "icon",
                            reader)
                }
                2 -> {
                    conditionName = conditionNameAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("conditionName", "condition_name", reader)
                }
                3 -> {
                    conditionValue = conditionValueAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("conditionValue", "condition_value", reader)
                }
                4 -> {
                    customTitle = stringAdapter.fromJson(reader)
                    // Cleared even when the value is JSON null, so an explicit null is kept
                    // instead of the default.
                    mask0 = mask0 and 0x00000010.inv()
                }
                5 -> {
                    goodRateTitle = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000020.inv()
                }
                6 -> {
                    badRateTitle = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000040.inv()
                }
                -1 -> {
                    // Unknown keys and their values are skipped, so extra fields do not break
                    // parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()
        // All optional properties were present, so the primary constructor can be used directly.
        if (mask0 == 0xffffff8f.toInt()) {
            return RateSettings(
                    type = type ?: throw Util.missingProperty("type", "type", reader),
                    icon = icon ?: throw Util.missingProperty("icon", "icon", reader),
                    conditionName = conditionName ?: throw Util.missingProperty("conditionName",
                            "condition_name", reader),
                    conditionValue = conditionValue ?: throw Util.missingProperty("conditionValue",
                            "condition_value", reader),
                    customTitle = customTitle,
                    goodRateTitle = goodRateTitle,
                    badRateTitle = badRateTitle
            )
        } else {
            // Looks up the constructor taking the seven values plus an int mask and the marker
            // parameter, caching it in constructorRef. The mask selects which arguments get
            // defaults; for example, with only custom_title present mask0 is 0xffffffef, so bits 5
            // and 6 pick the defaults for both rate titles.
            val localConstructor: Constructor<RateSettings> = this.constructorRef ?: RateSettings::class.java.getDeclaredConstructor(RateSettings.Type::class.java, RateSettings.Icon::class.java, String::class.java, Int::class.javaPrimitiveType, String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Required fields are still checked before the call; the trailing null fills the
            // marker parameter.
            return localConstructor.newInstance(
                    type ?: throw Util.missingProperty("type", "type", reader),
                    icon ?: throw Util.missingProperty("icon", "icon", reader),
                    conditionName ?: throw Util.missingProperty("conditionName", "condition_name",
                            reader),
                    conditionValue ?: throw Util.missingProperty("conditionValue",
                            "condition_value", reader), customTitle, goodRateTitle, badRateTitle,
                    mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: RateSettings?) {
        value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        // Names are written in this fixed order; null titles are passed to stringAdapter, and
        // whether their names then appear depends on the writer's null handling.
        writer.beginObject()
        writer.name("type")
        typeAdapter.toJson(writer, value_.type)
        writer.name("icon")
        iconAdapter.toJson(writer, value_.icon)
        writer.name("condition_name")
        conditionNameAdapter.toJson(writer, value_.conditionName)
        writer.name("condition_value")
        conditionValueAdapter.toJson(writer, value_.conditionValue)
        writer.name("custom_title")
        stringAdapter.toJson(writer, value_.customTitle)
        writer.name("good_rate_title")
        stringAdapter.toJson(writer, value_.goodRateTitle)
        writer.name("bad_rate_title")
        stringAdapter.toJson(writer, value_.badRateTitle)
        writer.endObject()
    }
}

/*
 * Converts Notification to and from a JSON object with body_loc_key as a string and body_loc_args
 * as a list of strings. fromJson collects both fields in any order and skips unknown names. It
 * throws if either field is null or missing. toJson writes both fields in a fixed order.
 */
package com.fensanix.sdk.model.pojo.push

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * Generated file do not modify me!
 */
class NotificationJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Notification>() {
    private val options: Options = Options.of("body_loc_key", "body_loc_args")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "key")

    /**
     * Built from a parameterized List<String> type so the element type survives erasure.
     */
    private val listOfStringAdapter: JsonAdapter<List<String>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "args")

    override fun fromJson(reader: JsonReader): Notification {
        reader.beginObject()
        var key: String? = null
        var args: List<String>? = null
        while (reader.hasNext()) {
            // Index order follows options: 0 is body_loc_key, 1 is body_loc_args, and -1 is an
            // unknown name whose key and value are skipped.
            when (reader.selectName(options)) {
                0 -> key = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("key", "body_loc_key",
                        reader
                )
                1 -> {
                    args = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("args",
                            "body_loc_args", reader)
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The missing-field checks run only after endObject, so an absent key is reported once the
        // whole object has been consumed.
        return Notification(key ?: throw Util.missingProperty("key", "body_loc_key", reader),
                args ?: throw Util.missingProperty("args", "body_loc_args", reader))
    }

    override fun toJson(writer: JsonWriter, value_: Notification?) {
        value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("body_loc_key")
        stringAdapter.toJson(writer, value_.key)
        writer.name("body_loc_args")
        listOfStringAdapter.toJson(writer, value_.args)
        writer.endObject()
    }

    /**
     * Capacity 34 is exactly the length of "GeneratedJsonAdapter(Notification)".
     */
    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("Notification").append(')')
    }
}

/*
 * Converts U to and from a JSON object with push_id and user strings, sharing one String adapter
 * for both. fromJson accepts the fields in any order and skips unknown names. It throws on a null
 * or absent field. toJson always writes both fields.
 */
package com.fensanix.sdk.model.pojo.push

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.internal.Util

/**
 * Generated file do not modify me!
 */
class UJsonAdapter(
    moshi: Moshi
) : JsonAdapter<U>() {
    private val options: Options = Options.of("push_id", "user")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "pushId")

    override fun fromJson(reader: JsonReader): U {
        reader.beginObject()
        var pushId: String? = null
        var user: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A repeated push_id or user keeps the last value read.
                0 -> pushId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pushId", "push_id",
                        reader)
                1 -> user = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("user", "user", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Absent fields are detected here, after endObject, with pushId checked before user.
        return U(pushId ?: throw Util.missingProperty("pushId", "push_id", reader), user ?: throw Util.missingProperty(
                "user", "user", reader))
    }

    override fun toJson(writer: JsonWriter, value_: U?) {
        value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("push_id")
        stringAdapter.toJson(writer, value_.pushId)
        writer.name("user")
        stringAdapter.toJson(writer, value_.user)
        writer.endObject()
    }

    /**
     * Capacity 23 is exactly the length of "GeneratedJsonAdapter(U)".
     */
    override fun toString(): String = buildString(23) {
        append("GeneratedJsonAdapter(").append("U").append(')')
    }
}

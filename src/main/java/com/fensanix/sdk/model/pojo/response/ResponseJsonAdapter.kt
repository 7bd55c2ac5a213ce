/*
 * Reads and writes Response as a JSON object with keys "ok" and "error_list", using Moshi adapters
 * fetched once per adapter instance. fromJson records which keys appeared in a bitmask and, when
 * either is missing, calls a reflective constructor that substitutes Response's declared defaults.
 * toJson always writes both keys.
 */
package com.fensanix.sdk.model.pojo.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ResponseJsonAdapter(moshi: Moshi) : JsonAdapter<Response>() {
    private val options: Options = Options.of("ok", "error_list")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java,
            emptySet(), "isOk")

    private val listStringAdapter: JsonAdapter<List<String>?> = moshi.adapter<List<String>?>(
            Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
            "errorList")

    /**
     * Filled lazily on the first parse that lacks a key; volatile so other threads see the cached
     * value.
     */
    @Volatile
    private var constructorRef: Constructor<Response>? = null

    override fun toString(): String = "GeneratedJsonAdapter(Response)"

    override fun fromJson(reader: JsonReader): Response {
        // Starts as false rather than null, so the later as Boolean cast cannot fail even when
        // "ok" is absent.
        var isOk: Boolean? = false
        var errorList: List<String>? = null
        // Bit 0 tracks isOk and bit 1 tracks errorList; a cleared bit means the key was read.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null for "ok" is rejected instead of falling back to false.
                    isOk = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isOk", "ok",
                            reader)
                    mask0 = mask0 and 0x00000001.inv()
                }
                1 -> {
                    errorList = listStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000002.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()
        // All properties with defaults were present, so the primary constructor can be used directly.
        if (mask0 == 0xfffffffc.toInt()) {
            return Response(
                    isOk = isOk as Boolean,
                    errorList = errorList
            )
        } else {
            // With only "ok" present, mask0 is 0xfffffffe, so the set bit 1 makes the constructor
            // use the default null for errorList.
            val localConstructor: Constructor<Response> = this.constructorRef ?: Response::class.java.getDeclaredConstructor(Boolean::class.java, List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            return localConstructor.newInstance(isOk, errorList, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: Response?) {
        value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("ok")
        booleanAdapter.toJson(writer, value_.isOk)
        writer.name("error_list")
        listStringAdapter.toJson(writer, value_.errorList)
        writer.endObject()
    }
}

/*
 * Converts MediaSignResponse to and from JSON through Moshi, with one delegate adapter per field
 * type. fromJson records in a bit mask which keys arrived. If all six arrived, it calls the
 * constructor directly; otherwise it reflectively calls the Kotlin defaults constructor so that
 * missing fields keep their declared defaults. That constructor is looked up once and cached.
 */
package com.fensanix.sdk.model.pojo.media

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MediaSignResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<MediaSignResponse>() {
  /**
   * selectName returns the index in this list, and the when branches use that index as bit numbers
   * 0 to 5; index 2, url, fills host.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("sign", "ts", "url", "metadata",
      "ok", "error_list")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "sign")

  private val nullableLongAdapter: JsonAdapter<Long?> =
      moshi.adapter(Long::class.javaObjectType, emptySet(), "ts")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "isOk")

  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "errorList")

  /**
   * Set on the first call that misses a key; it is volatile so other threads see the cached
   * constructor.
   */
  @Volatile
  private var constructorRef: Constructor<MediaSignResponse>? = null

  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("MediaSignResponse").append(')') }

  override fun fromJson(reader: JsonReader): MediaSignResponse {
    var sign: String? = null
    var ts: Long? = null
    var url: String? = null
    var metadata: String? = null
    // Its value is ignored while bit 4 stays set, and the direct branch runs only after the ok key
    // has assigned it.
    var isOk: Boolean? = false
    var errorList: List<String>? = null
    // All bits start set and each key read clears its own bit; for example, reading only sign and
    // ok leaves 0xFFFFFFEE.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // sign
          sign = nullableStringAdapter.fromJson(reader)
          mask = mask and (1.inv())
        }
        1 -> {
          // ts
          ts = nullableLongAdapter.fromJson(reader)
          mask = mask and (1 shl 1).inv()
        }
        2 -> {
          // url
          url = nullableStringAdapter.fromJson(reader)
          mask = mask and (1 shl 2).inv()
        }
        3 -> {
          // metadata
          metadata = nullableStringAdapter.fromJson(reader)
          mask = mask and (1 shl 3).inv()
        }
        4 -> {
          // isOk
          isOk = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isOk", "ok", reader)
          mask = mask and (1 shl 4).inv()
        }
        5 -> {
          // errorList
          errorList = nullableListOfStringAdapter.fromJson(reader)
          mask = mask and (1 shl 5).inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // This value has only the low six bits clear, so it matches only when every key appeared; a
    // repeated key clears the same bit again and its last value wins.
    return if (mask == 0xffffffc0.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            MediaSignResponse(
                sign = sign,
                ts = ts,
                host = url,
                metadata = metadata,
                isOk = isOk!!,
                errorList = errorList
            )
        } else {
        // Reflectively invoke the synthetic defaults constructor
        val localConstructor: Constructor<MediaSignResponse> = this.constructorRef ?: MediaSignResponse::class.java.getDeclaredConstructor(String::class.java, Long::class.javaObjectType, String::class.java, String::class.java, Boolean::class.javaPrimitiveType, List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
            .also { this.constructorRef = it }
        // The set mask bits tell the synthetic constructor which arguments to replace with
        // defaults; the final null fills its marker parameter.
        localConstructor.newInstance(sign, ts, url, metadata, isOk, errorList, mask, null)
      }
  }

  override fun toJson(writer: JsonWriter, value_: MediaSignResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every key is written, with absent values as JSON null, and host goes back out under url.
    writer.beginObject()
    writer.name("sign")
    nullableStringAdapter.toJson(writer, value_.sign)
    writer.name("ts")
    nullableLongAdapter.toJson(writer, value_.ts)
    writer.name("url")
    nullableStringAdapter.toJson(writer, value_.host)
    writer.name("metadata")
    nullableStringAdapter.toJson(writer, value_.metadata)
    writer.name("ok")
    booleanAdapter.toJson(writer, value_.isOk)
    writer.name("error_list")
    nullableListOfStringAdapter.toJson(writer, value_.errorList)
    writer.endObject()
  }
}

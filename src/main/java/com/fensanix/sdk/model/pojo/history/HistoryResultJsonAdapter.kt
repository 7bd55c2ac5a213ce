/*
 * Reads and writes HistoryResult as an object with one optional "result" key, using a bit mask to
 * learn whether the key appeared and choosing the primary or defaults constructor from it.
 */
package com.fensanix.sdk.model.pojo.history

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class HistoryResultJsonAdapter(
  moshi: Moshi
) : JsonAdapter<HistoryResult>() {
  private val options: Options = Options.of("result")

  /**
   * Typed History? because result is nullable, so an explicit JSON null is stored rather than
   * rejected.
   */
  private val historyAdapter: JsonAdapter<History?> =
      moshi.adapter(History::class.java, emptySet(), "result")

  @Volatile
  private var constructorRef: Constructor<HistoryResult>? = null

  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("HistoryResult").append(')')
  }

  override fun fromJson(reader: JsonReader): HistoryResult {
    var result: History? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          result = historyAdapter.fromJson(reader)
          // The bit is cleared even when the value was null, so {"result": null} builds through
          // the primary constructor with null, the same outcome as the default.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Bit 0 cleared means "result" was read, so the primary constructor can be used.
    return if (mask0 == 0xfffffffe.toInt()) {
        HistoryResult(
            result = result
        )
    } else {
        // Used only when "result" was absent: mask0 stays -1 with bit 0 set, so the defaults
        // constructor applies result's default of null; it is looked up once and cached in
        // constructorRef.
        val localConstructor = constructorRef ?:
            HistoryResult::class.java.getDeclaredConstructor(
                History::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
        ).also { constructorRef = it }

        // Create the instance through the synthetic defaults constructor.
        localConstructor.newInstance(
            result,
            mask0,
            null)
        }
  }

  override fun toJson(writer: JsonWriter, value_: HistoryResult?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("result")
    historyAdapter.toJson(writer, value_.result)
    writer.endObject()
  }
}

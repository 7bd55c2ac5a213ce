/*
 * Reads and writes History as a JSON object holding one "messages" array, handing each element to
 * the adapter Moshi supplies for HistoryMessage.
 */
package com.fensanix.sdk.model.pojo.history

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class HistoryJsonAdapter(
  moshi: Moshi
) : JsonAdapter<History>() {
  private val options: Options = Options.of("messages")

  /**
   * Built from the parameterized List<HistoryMessage> type so the element type survives erasure
   * when Moshi is asked for an adapter.
   */
  private val messagesAdapter: JsonAdapter<List<HistoryMessage>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      HistoryMessage::class.java), emptySet(), "messages")

  /**
   * Capacity 29 is the exact length: 21 prefix characters, 7 of the class name and one
   * parenthesis.
   */
  override fun toString(): String = buildString(29) {
      append("GeneratedJsonAdapter(").append("History").append(')')
  }

  override fun fromJson(reader: JsonReader): History {
    var messages: List<HistoryMessage>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An empty array is accepted as an empty list, but a JSON null throws here and a missing
        // key throws after the loop.
        0 -> messages = messagesAdapter.fromJson(reader) ?: throw unexpectedNull("messages",
            "messages", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return History(
        messages = messages ?: throw missingProperty("messages", "messages", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: History?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("messages")
    messagesAdapter.toJson(writer, value_.messages)
    writer.endObject()
  }
}

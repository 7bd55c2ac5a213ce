/*
 * Converts HistoryMessage to and from a flat JSON object whose snake_case keys map onto the
 * camelCase properties. fromJson collects each recognised key into a nullable local through the
 * shared String or Long adapter, skips unknown keys, and builds the object only after the whole
 * object has been read. No property has a default, so no bit mask or reflective constructor is
 * needed and the primary constructor is always used.
 */
package com.fensanix.sdk.model.pojo.history

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class HistoryMessageJsonAdapter(
  moshi: Moshi
) : JsonAdapter<HistoryMessage>() {
  /**
   * A name's position in this list is what selectName returns: 0 "type", 2 "msg_id", 5
   * "created_ts", 6 "from_id"; -1 means an unrecognised name.
   */
  private val options: Options = Options.of("type", "text", "msg_id", "chat_id", "from",
      "created_ts", "from_id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "type")

  /**
   * Shared by the three numeric keys msg_id, chat_id and created_ts.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
      "msgId")

  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("HistoryMessage").append(')')
  }

  override fun fromJson(reader: JsonReader): HistoryMessage {
    var type: String? = null
    var text: String? = null
    // Boxed nullable locals let null mean the key was never seen; the check after the loop turns
    // that into missingProperty.
    var msgId: Long? = null
    var chatId: Long? = null
    var from: String? = null
    var createdTs: Long? = null
    var fromId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> type = stringAdapter.fromJson(reader) ?: throw unexpectedNull("type", "type", reader)
        1 -> text = stringAdapter.fromJson(reader) ?: throw unexpectedNull("text", "text", reader)
        // Each error helper gets the property name first and the JSON key second, here msgId and
        // msg_id.
        2 -> msgId = longAdapter.fromJson(reader) ?: throw unexpectedNull("msgId", "msg_id", reader)
        3 -> chatId = longAdapter.fromJson(reader) ?: throw unexpectedNull("chatId", "chat_id",
            reader)
        4 -> from = stringAdapter.fromJson(reader) ?: throw unexpectedNull("from", "from", reader)
        5 -> createdTs = longAdapter.fromJson(reader) ?: throw unexpectedNull("createdTs",
            "created_ts", reader)
        6 -> fromId = stringAdapter.fromJson(reader) ?: throw unexpectedNull("fromId", "from_id",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key repeated in the input has already been overwritten by its last occurrence by this
    // point.
    return HistoryMessage(
        type = type ?: throw missingProperty("type", "type", reader),
        text = text ?: throw missingProperty("text", "text", reader),
        msgId = msgId ?: throw missingProperty("msgId", "msg_id", reader),
        chatId = chatId ?: throw missingProperty("chatId", "chat_id", reader),
        from = from ?: throw missingProperty("from", "from", reader),
        createdTs = createdTs ?: throw missingProperty("createdTs", "created_ts", reader),
        fromId = fromId ?: throw missingProperty("fromId", "from_id", reader)
    )
  }

  /**
   * Writes every key on each call, in the same order as options.
   */
  override fun toJson(writer: JsonWriter, value_: HistoryMessage?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.name("text")
    stringAdapter.toJson(writer, value_.text)
    writer.name("msg_id")
    longAdapter.toJson(writer, value_.msgId)
    writer.name("chat_id")
    longAdapter.toJson(writer, value_.chatId)
    writer.name("from")
    stringAdapter.toJson(writer, value_.from)
    writer.name("created_ts")
    longAdapter.toJson(writer, value_.createdTs)
    writer.name("from_id")
    stringAdapter.toJson(writer, value_.fromId)
    writer.endObject()
  }
}

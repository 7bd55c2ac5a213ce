/*
 * Converts ClientMessage to and from JSON through Moshi. All five keys are required and must not
 * be null, so there is no bit mask or reflective constructor. fromJson gathers values into
 * nullable locals while it reads keys in any order. It builds the message only after the object
 * closes and throws if any key was absent or null. toJson writes the five keys in a fixed order.
 */
package com.fensanix.sdk.model.pojo.message

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ClientMessageJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ClientMessage>() {
  /**
   * selectName returns indices 0 to 4 of these names, and those indices choose the when branches
   * in fromJson.
   */
  @OptIn(ExperimentalStdlibApi::class)
  private val options: JsonReader.Options = JsonReader.Options.of("context", "timestamp", "type",
      "data", "status")

  @OptIn(ExperimentalStdlibApi::class)
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "context")

  @OptIn(ExperimentalStdlibApi::class)
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "timestamp")

  /**
   * Resolved when the adapter is built, so Moshi must already know how to handle the sealed
   * MessageStatus type.
   */
  @OptIn(ExperimentalStdlibApi::class)
  private val statusAdapter: JsonAdapter<MessageStatus> = moshi.adapter(MessageStatus::class.java,
      emptySet(), "status")

  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("ClientMessage").append(')') }

  override fun fromJson(reader: JsonReader): ClientMessage {
    // Null here means the key has not been seen yet; every branch rejects a JSON null, so a null
    // after the loop can only mean the key was missing.
    var context: String? = null
    var timestamp: Long? = null
    var type: String? = null
    var data: String? = null
    var status: MessageStatus? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // context
          context = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("context",
              "context", reader)
        }
        1 -> {
          // timestamp
          timestamp = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("timestamp",
              "timestamp", reader)
        }
        2 -> {
          // type
          type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
              reader)
        }
        3 -> {
          // data_
          data = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data",
              reader)
        }
        4 -> {
          // status
          status = statusAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status",
              reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that never appeared fails here with missingProperty; for example, an object lacking
    // status throws even when the other four keys are valid.
    return ClientMessage(
        context = context ?: throw Util.missingProperty("context", "context", reader),
        timestamp = timestamp ?: throw Util.missingProperty("timestamp", "timestamp", reader),
        type = type ?: throw Util.missingProperty("type", "type", reader),
        data = data ?: throw Util.missingProperty("data_", "data", reader),
        status = status ?: throw Util.missingProperty("status", "status", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: ClientMessage?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Status is written through the same adapter used for reading, so reading and writing share
    // one format.
    writer.beginObject()
    writer.name("context")
    stringAdapter.toJson(writer, value_.context)
    writer.name("timestamp")
    longAdapter.toJson(writer, value_.timestamp)
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.name("data")
    stringAdapter.toJson(writer, value_.data)
    writer.name("status")
    statusAdapter.toJson(writer, value_.status)
    writer.endObject()
  }
}

/*
 * Converts AccessResponse to and from JSON with Moshi. fromJson reads the object key by key
 * through the shared Boolean and String adapters, skips unknown keys, and tracks in mask0 whether
 * the defaulted "ok" flag appeared. Once the object ends, that mask selects either the primary
 * constructor or a defaults constructor found by reflection and cached in constructorRef, while
 * toJson writes every property back.
 */
package com.fensanix.sdk.model.pojo.file

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor

class AccessResponseJsonAdapter (
  moshi: Moshi
) : JsonAdapter<AccessResponse>() {
  /**
   * Key order here fixes the indices selectName returns: 0 for "ok" through 7 for "key", and -1
   * for any other name.
   */
  private val options: Options = Options.of("ok", "url", "date", "policy", "credential",
      "algorithm", "signature", "key")

  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.java, emptySet(), "isOk")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "url")

  @Volatile
  private var constructorRef: Constructor<AccessResponse>? = null

  /**
   * Capacity 36 fits the result exactly: 21 characters of prefix, 14 of the class name and the
   * closing parenthesis.
   */
  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("AccessResponse").append(')')
  }

  override fun fromJson(reader: JsonReader): AccessResponse {
    var isOk: Boolean? = false
    var url: String? = null
    var date: String? = null
    var policy: String? = null
    var credential: String? = null
    var algorithm: String? = null
    var signature: String? = null
    var key: String? = null
    // -1 sets every bit; each defaulted parameter owns one bit, and only "ok" has a default, so
    // only bit 0 is used.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          isOk = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("isOk", "ok",
              reader)
          // Worked number: -1 and 0xfffffffe gives -2, the value the check after the loop compares
          // against. A repeated "ok" key keeps the bit cleared and its last value wins.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        // A JSON null for any string key throws at once; an absent key is caught only after the
        // loop, by missingProperty.
        1 -> url = stringAdapter.fromJson(reader) ?: throw unexpectedNull("url", "url", reader)
        2 -> date = stringAdapter.fromJson(reader) ?: throw unexpectedNull("date", "date", reader)
        3 -> policy = stringAdapter.fromJson(reader) ?: throw unexpectedNull("policy", "policy",
            reader)
        4 -> credential = stringAdapter.fromJson(reader) ?: throw unexpectedNull("credential",
            "credential", reader)
        5 -> algorithm = stringAdapter.fromJson(reader) ?: throw unexpectedNull("algorithm",
            "algorithm", reader)
        6 -> signature = stringAdapter.fromJson(reader) ?: throw unexpectedNull("signature",
            "signature", reader)
        7 -> key = stringAdapter.fromJson(reader) ?: throw unexpectedNull("key", "key", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Bit 0 cleared means "ok" was read, so the primary constructor can be used.
    return if (mask0 == 0xfffffffe.toInt()) {
        AccessResponse(
            isOk = isOk!!,
            url = url ?: throw missingProperty("url", "url", reader),
            date = date ?: throw missingProperty("date", "date", reader),
            policy = policy ?: throw missingProperty("policy", "policy", reader),
            credential = credential ?: throw missingProperty("credential", "credential", reader),
            algorithm = algorithm ?: throw missingProperty("algorithm", "algorithm", reader),
            signature = signature ?: throw missingProperty("signature", "signature", reader),
            key = key ?: throw missingProperty("key", "key", reader)
        )
    } else {
        // Reached when "ok" was absent, so mask0 is still -1. The signature is the eight property
        // types, then the Int mask and the marker class, matching the constructor Kotlin generates
        // for defaulted parameters; bit 0 set makes it use false for isOk.
        val localConstructor = constructorRef ?:
            AccessResponse::class.java.getDeclaredConstructor(
                Boolean::class.javaPrimitiveType,
        String::class.java,
        String::class.java,
        String::class.java,
        String::class.java,
        String::class.java,
        String::class.java,
        String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
        ).also { constructorRef = it }

        // Create the instance through the synthetic defaults constructor.
        localConstructor.newInstance(
            isOk,
            url ?: throw missingProperty("url", "url", reader),
            date ?: throw missingProperty("date", "date", reader),
            policy ?: throw missingProperty("policy", "policy", reader),
            credential ?: throw missingProperty("credential", "credential", reader),
            algorithm ?: throw missingProperty("algorithm", "algorithm", reader),
            signature ?: throw missingProperty("signature", "signature", reader),
            key ?: throw missingProperty("key", "key", reader),
            mask0,
            null)
        }
  }

  /**
   * Always writes all eight keys, including "ok" when it holds the default false, in the same
   * order as options.
   */
  override fun toJson(writer: JsonWriter, value_: AccessResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("ok")
    booleanAdapter.toJson(writer, value_.isOk)
    writer.name("url")
    stringAdapter.toJson(writer, value_.url)
    writer.name("date")
    stringAdapter.toJson(writer, value_.date)
    writer.name("policy")
    stringAdapter.toJson(writer, value_.policy)
    writer.name("credential")
    stringAdapter.toJson(writer, value_.credential)
    writer.name("algorithm")
    stringAdapter.toJson(writer, value_.algorithm)
    writer.name("signature")
    stringAdapter.toJson(writer, value_.signature)
    writer.name("key")
    stringAdapter.toJson(writer, value_.key)
    writer.endObject()
  }
}

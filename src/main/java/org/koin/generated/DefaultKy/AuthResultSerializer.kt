/*
 * Converts AuthResult to and from any kotlinx.serialization format with explicit
 * element-by-element calls. The descriptor lists eleven optional elements in a fixed order.
 * childSerializers, the decode loop in deserialize and the encode calls in serialize all address
 * elements by those same indices. Decoding collects values into locals and a presence mask before
 * it builds the object. Encoding skips null or default-valued elements unless the format asks for
 * defaults, except eventCategory, which is always written.
 */
package org.koin.generated.DefaultKy

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

public object AuthResultSerializer : GeneratedSerializer<AuthResult> {
  /**
   * The index order here must match the index branches in deserialize and serialize. The true flag
   * marks every element optional, so the input may omit any of them, eventName included.
   */
  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("sid.sdk.global.analytics.models.AnalyticModels.AuthResult",
      this, 11).also {
    it.addElement("sdkVersion",true)
    it.addElement("clientId",true)
    it.addElement("partnerName",true)
    it.addElement("logUid",true)
    it.addElement("authApp",true)
    it.addElement("channel",true)
    it.addElement("personalView",true)
    it.addElement("result",true)
    it.addElement("errorDescription",true)
    it.addElement("event_category",true)
    it.addElement("eventName",true)
  }

  /**
   * Ten nullable string serializers cover indices 0 to 9, and a non-null one covers eventName at
   * index 10, matching how each element is decoded below.
   */
  override fun childSerializers(): Array<KSerializer<*>> {
    val stringSerializer = String.serializer()
    return arrayOf(stringSerializer.nullable, stringSerializer.nullable,
        stringSerializer.nullable, stringSerializer.nullable, stringSerializer.nullable,
        stringSerializer.nullable, stringSerializer.nullable, stringSerializer.nullable,
        stringSerializer.nullable, stringSerializer.nullable, stringSerializer)
  }

  override fun deserialize(decoder: Decoder): AuthResult {
    // Bit mask of the elements present in the input
    var mask = 0
    // The composite decoder returns elements in whatever order the input holds them, so each
    // branch below keys on the returned index, not on position.
    var composite = decoder.beginStructure(descriptor)
    var sdkVersion: String? = null
    var clientId: String? = null
    var partnerName: String? = null
    var logUid: String? = null
    var authApp: String? = null
    var channel: String? = null
    var personalView: String? = null
    var result: String? = null
    var errorDescription: String? = null
    var eventCategory: String? = null
    var eventName: String? = null
    var keepDecoding = 1

    // The loop runs until decodeElementIndex returns -1, which signals the end of the structure; a
    // repeated element overwrites the local it set before.
    while (keepDecoding != 0) {
      val index = composite.decodeElementIndex(descriptor)
      when (index) {
        -1 -> {
          keepDecoding = 0
        }
        0 -> {
          sdkVersion = composite.decodeNullableSerializableElement(descriptor, 0, String.serializer().nullable,
              sdkVersion)
          // Each element sets bit 1 shl index. An input holding only clientId and eventName yields
          // 2 or 1024 = 1026, and absent elements keep their null locals.
          mask = mask or 1
        }
        1 -> {
          clientId = composite.decodeNullableSerializableElement(descriptor, 1, String.serializer().nullable,
              clientId)
          mask = mask or 2
        }
        2 -> {
          partnerName = composite.decodeNullableSerializableElement(descriptor, 2, String.serializer().nullable,
              partnerName)
          mask = mask or 4
        }
        3 -> {
          logUid = composite.decodeNullableSerializableElement(descriptor, 3, String.serializer().nullable,
              logUid)
          mask = mask or 8
        }
        4 -> {
          authApp = composite.decodeNullableSerializableElement(descriptor, 4, String.serializer().nullable,
              authApp)
          mask = mask or 16
        }
        5 -> {
          channel = composite.decodeNullableSerializableElement(descriptor, 5, String.serializer().nullable,
              channel)
          mask = mask or 32
        }
        6 -> {
          personalView = composite.decodeNullableSerializableElement(descriptor, 6, String.serializer().nullable,
              personalView)
          mask = mask or 64
        }
        7 -> {
          result = composite.decodeNullableSerializableElement(descriptor, 7, String.serializer().nullable,
              result)
          mask = mask or 128
        }
        8 -> {
          errorDescription = composite.decodeNullableSerializableElement(descriptor, 8, String.serializer().nullable,
              errorDescription)
          mask = mask or 256
        }
        9 -> {
          eventCategory = composite.decodeNullableSerializableElement(descriptor, 9, String.serializer().nullable,
              eventCategory)
          mask = mask or 512
        }
        10 -> {
          // eventName is read as a plain string with no nullable wrapper, unlike the ten elements
          // before it.
          eventName = composite.decodeStringElement(descriptor, 10)
          mask = mask or 1024
        }
        else -> throw UnknownFieldException(index)
      }
    }

    // Closes the structure opened by beginStructure; it must run after the loop so the format can
    // consume the structure's end.
    composite.endStructure(descriptor)
    // The mask is passed ahead of the values, so the constructor learns which elements were read
    // and not only their values.
    return AuthResult(mask, sdkVersion, clientId, partnerName, logUid, authApp, channel, personalView, result, errorDescription, eventCategory,
        eventName)
  }

  override fun serialize(encoder: Encoder, value: AuthResult) {
    var composite = encoder.beginStructure(descriptor)
    // A null property is written only when the format requests defaults; otherwise it is omitted,
    // and deserialize then leaves it null with its mask bit clear.
    if (composite.shouldEncodeElementDefault(descriptor, 0) || value.sdkVersion != null) {
      composite.encodeNullableSerializableElement(descriptor, 0, String.serializer().nullable,
          value.sdkVersion)
    }
    if (composite.shouldEncodeElementDefault(descriptor, 1) || value.clientId != null) {
      composite.encodeNullableSerializableElement(descriptor, 1, String.serializer().nullable,
          value.clientId)
    }
    if (composite.shouldEncodeElementDefault(descriptor, 2) || value.partnerName != null) {
      composite.encodeNullableSerializableElement(descriptor, 2, String.serializer().nullable,
          value.partnerName)
    }
    if (composite.shouldEncodeElementDefault(descriptor, 3) || value.logUid != null) {
      composite.encodeNullableSerializableElement(descriptor, 3, String.serializer().nullable, value.logUid)
    }
    if (composite.shouldEncodeElementDefault(descriptor, 4) || value.authApp != null) {
      composite.encodeNullableSerializableElement(descriptor, 4, String.serializer().nullable, value.authApp)
    }
    if (composite.shouldEncodeElementDefault(descriptor, 5) || value.channel != null) {
      composite.encodeNullableSerializableElement(descriptor, 5, String.serializer().nullable, value.channel)
    }
    if (composite.shouldEncodeElementDefault(descriptor, 6) || value.personalView != null) {
      composite.encodeNullableSerializableElement(descriptor, 6, String.serializer().nullable,
          value.personalView)
    }
    if (composite.shouldEncodeElementDefault(descriptor, 7) || value.result != null) {
      composite.encodeNullableSerializableElement(descriptor, 7, String.serializer().nullable, value.result)
    }
    if (composite.shouldEncodeElementDefault(descriptor, 8) || value.errorDescription != null) {
      composite.encodeNullableSerializableElement(descriptor, 8, String.serializer().nullable,
          value.errorDescription)
    }
    // Unlike its neighbours, eventCategory has no presence check and is written even when null.
    composite.encodeNullableSerializableElement(descriptor, 9, String.serializer().nullable,
        value.eventCategory)
    // eventName is left out when it equals the literal below and defaults are not requested, so a
    // decoder sees it as absent and mask bit 1024 stays clear.
    if (composite.shouldEncodeElementDefault(descriptor, 10) ||
        value.eventName != "SID Login Auth Result") {
      composite.encodeStringElement(descriptor, 10, value.eventName)
    }

    composite.endStructure(descriptor)
  }

  /**
   * AuthResult has no type parameters, so there are no serializers to supply.
   */
  override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}

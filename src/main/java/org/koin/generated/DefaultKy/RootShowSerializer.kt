/*
 * Converts RootShowParams to and from a kotlinx.serialization structure of twelve string elements.
 * The descriptor fixes the element names and their order, and childSerializers gives each
 * element's serializer at the same index. Both deserialize and serialize rely on that index order.
 * Reading accepts elements in any order, records which indices appeared in a bit mask, and passes
 * the mask and the values to the RootShowParams constructor. Writing emits elements in index order
 * and leaves out some that hold null or a default.
 */
package org.koin.generated.DefaultKy

import app.crash.ThrowHelper
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.builtins.nullable

public object RootShowSerializer : GeneratedSerializer<RootShowParams> {
  /**
   * Only event_type (index 2) is marked as not optional; the true flag marks every other element
   * optional in the descriptor.
   */
  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("sid.sdk.global.analytics.models.AnalyticModels.RootShow", this, 12).apply {
    addElement("auth_type", true)
    addElement("type_front", true)
    addElement("event_type", false)
    addElement("channel", true)
    addElement("logUid", true)
    addElement("partnerName", true)
    addElement("sdkVersion", true)
    addElement("clientId", true)
    addElement("widget_name", true)
    addElement("widget_type", true)
    addElement("event_category", true)
    addElement("eventName", true)
  }

  override fun childSerializers(): Array<KSerializer<*>> {
    val stringSerializer = String.serializer()
    // Indices 0, 1, 2 and 11 are non-null String; indices 3 through 10 accept null.
    return arrayOf(stringSerializer, stringSerializer, stringSerializer, stringSerializer.nullable, stringSerializer.nullable, stringSerializer.nullable, stringSerializer.nullable, stringSerializer.nullable, stringSerializer.nullable, stringSerializer.nullable, stringSerializer.nullable, stringSerializer)
  }

  override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()

  override fun deserialize(decoder: Decoder): RootShowParams {
    val desc = descriptor
    val composite = decoder.beginStructure(desc)
    var index: Int
    // Bit n is set once element n has been read
    var seenMask = 0
    // Every holder starts null; an element absent from the input stays null here and its bit stays
    // clear.
    var authType: String? = null
    var typeFront: String? = null
    var eventType: String? = null
    var channel: String? = null
    var logUid: String? = null
    var partnerName: String? = null
    var sdkVersion: String? = null
    var clientId: String? = null
    var widgetName: String? = null
    var widgetType: String? = null
    var eventCategory: String? = null
    var screenName: String? = null
    // Reads element indices until the decoder returns DECODE_DONE, and the format may deliver them
    // in any order. For an input holding only event_type and channel, seenMask ends as 0x4 or 0x8,
    // which is 0xC.
    do {
      index = composite.decodeElementIndex(desc)
      when (index) {
        // DECODE_DONE does nothing here, and the while test then ends the loop.
        CompositeDecoder.DECODE_DONE -> {}
        0 -> {
          authType = composite.decodeStringElement(desc, 0)
          seenMask = seenMask or 0x1
        }
        1 -> {
          typeFront = composite.decodeStringElement(desc, 1)
          seenMask = seenMask or 0x2
        }
        2 -> {
          eventType = composite.decodeStringElement(desc, 2)
          seenMask = seenMask or 0x4
        }
        3 -> {
          // The current value is passed as the old value, so a repeated key is decoded again and
          // the later value is kept, while the bit is simply set again.
          channel = composite.decodeNullableSerializableElement(desc, 3, String.serializer(), channel)
          seenMask = seenMask or 0x8
        }
        4 -> {
          logUid = composite.decodeNullableSerializableElement(desc, 4, String.serializer(), logUid)
          seenMask = seenMask or 0x10
        }
        5 -> {
          partnerName = composite.decodeNullableSerializableElement(desc, 5, String.serializer(), partnerName)
          seenMask = seenMask or 0x20
        }
        6 -> {
          sdkVersion = composite.decodeNullableSerializableElement(desc, 6, String.serializer(), sdkVersion)
          seenMask = seenMask or 0x40
        }
        7 -> {
          clientId = composite.decodeNullableSerializableElement(desc, 7, String.serializer(), clientId)
          seenMask = seenMask or 0x80
        }
        8 -> {
          widgetName = composite.decodeNullableSerializableElement(desc, 8, String.serializer(), widgetName)
          seenMask = seenMask or 0x100
        }
        9 -> {
          widgetType = composite.decodeNullableSerializableElement(desc, 9, String.serializer(), widgetType)
          seenMask = seenMask or 0x200
        }
        10 -> {
          eventCategory = composite.decodeNullableSerializableElement(desc, 10, String.serializer(), eventCategory)
          seenMask = seenMask or 0x400
        }
        11 -> {
          screenName = composite.decodeStringElement(desc, 11)
          seenMask = seenMask or 0x800
        }
        else -> ThrowHelper.throwUnknownField(index)
      }
    }
    while (index != CompositeDecoder.DECODE_DONE)
    // endStructure runs only after DECODE_DONE and pairs with the beginStructure above.
    composite.endStructure(desc)
    // The mask is the first constructor argument, followed by the twelve values in index order.
    return RootShowParams(seenMask, authType, typeFront, eventType, channel, logUid, partnerName, sdkVersion, clientId, widgetName, widgetType, eventCategory, screenName)
  }

  override fun serialize(encoder: Encoder, value: RootShowParams) {
    val desc = descriptor
    val composite = encoder.beginStructure(desc)
    // Indices 0 to 2 are always written, even though 0 and 1 are optional in the descriptor.
    composite.encodeStringElement(desc, 0, value.authType)
    composite.encodeStringElement(desc, 1, value.typeFront)
    composite.encodeStringElement(desc, 2, value.eventType)
    // Each nullable element from 3 to 9 is written when it is non-null, or when the format asks
    // for defaults to be encoded; otherwise its key is left out.
    if (composite.shouldEncodeElementDefault(desc, 3) || value.channel != null) {
      composite.encodeNullableSerializableElement(desc, 3, String.serializer(), value.channel)
    }
    if (composite.shouldEncodeElementDefault(desc, 4) || value.logUid != null) {
      composite.encodeNullableSerializableElement(desc, 4, String.serializer(), value.logUid)
    }
    if (composite.shouldEncodeElementDefault(desc, 5) || value.partnerName != null) {
      composite.encodeNullableSerializableElement(desc, 5, String.serializer(), value.partnerName)
    }
    if (composite.shouldEncodeElementDefault(desc, 6) || value.sdkVersion != null) {
      composite.encodeNullableSerializableElement(desc, 6, String.serializer(), value.sdkVersion)
    }
    if (composite.shouldEncodeElementDefault(desc, 7) || value.clientId != null) {
      composite.encodeNullableSerializableElement(desc, 7, String.serializer(), value.clientId)
    }
    if (composite.shouldEncodeElementDefault(desc, 8) || value.widgetName != null) {
      composite.encodeNullableSerializableElement(desc, 8, String.serializer(), value.widgetName)
    }
    if (composite.shouldEncodeElementDefault(desc, 9) || value.widgetType != null) {
      composite.encodeNullableSerializableElement(desc, 9, String.serializer(), value.widgetType)
    }
    // Index 10 has no such check and is always written, null included.
    composite.encodeNullableSerializableElement(desc, 10, String.serializer(), value.eventCategory)
    // Index 11 is skipped when it equals this fixed string and the format does not ask for
    // defaults; any other value, or a format that encodes defaults, writes it.
    if (composite.shouldEncodeElementDefault(desc, 11) || value.screenName != "SID_ELK_Profile screen") {
      composite.encodeStringElement(desc, 11, value.screenName)
    }
    return composite.endStructure(desc)
  }
}

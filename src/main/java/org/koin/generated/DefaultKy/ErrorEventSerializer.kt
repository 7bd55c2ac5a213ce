/*
 * Converts ErrorEvent2 objects to and from an eleven-element structure for kotlinx.serialization
 * formats. The descriptor fixes the serial name and the element order. childSerializers,
 * deserialize and serialize all address elements by those same indices, 0 to 10. Decoding takes
 * elements in whatever order the format supplies and collects the values plus a bitmask of the
 * indices it saw before building the object. Encoding always writes indices 0 to 3 and 9. The rest
 * are written only when the format asks for defaults, or when the value is non-null (4 to 8) or
 * differs from a fixed string (10).
 */
package org.koin.generated.DefaultKy

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

@OptIn(InternalSerializationApi::class)
object ErrorEventSerializer : GeneratedSerializer<ErrorEvent2> {
  /**
   * The order of addElement calls sets the index that every other method uses. The boolean is the
   * element's optional flag, and only event_type and error_type are marked as required.
   */
  public override val descriptor: SerialDescriptor =
      PluginGeneratedSerialDescriptor("sid.sdk.global.analytics.models.AnalyticModels.ErrorEvent",
      this, 11).apply {
        addElement("auth_type", true)
        addElement("type_front", true)
        addElement("event_type", false)
        addElement("error_type", false)
        addElement("channel", true)
        addElement("logUid", true)
        addElement("partnerName", true)
        addElement("sdkVersion", true)
        addElement("clientId", true)
        addElement("event_category", true)
        // Element 10 has the serial name eventName, but serialize takes its value from
        // value.screenName.
        addElement("eventName", true)
      }
    /**
     * Serializers are listed by descriptor index: 3 through 9 are nullable wrappers and the others
     * are plain string serializers.
     */
    public override fun childSerializers(): Array<KSerializer<*>> {
      val result = arrayOfNulls<KSerializer<*>>(11)
      result[0] = StringSerializer
      result[1] = StringSerializer
      result[2] = StringSerializer
      result[3] = StringSerializer.nullable
      result[4] = StringSerializer.nullable
      result[5] = StringSerializer.nullable
      result[6] = StringSerializer.nullable
      result[7] = StringSerializer.nullable
      result[8] = StringSerializer.nullable
      result[9] = StringSerializer.nullable
      result[10] = StringSerializer
      // Every slot from 0 to 10 is assigned above, so no null is left when the array is cast.
      @Suppress("UNCHECKED_CAST")
      return result as Array<KSerializer<*>>
    }

    public override fun deserialize(decoder: Decoder): ErrorEvent2 {
      val descriptor = descriptor
      val input = decoder.beginStructure(descriptor)
      // Bit n is set when element n is read. For example, reading auth_type and event_type gives
      // 0x1 or 0x4 = 0x5. The mask is passed to the ErrorEvent2 constructor along with the values.
      var bitMask0 = 0
      var local0: String? = null
      var local1: String? = null
      var local2: String? = null
      var local3: String? = null
      var local4: String? = null
      var local5: String? = null
      var local6: String? = null
      var local7: String? = null
      var local8: String? = null
      var local9: String? = null
      var local10: String? = null
      var index = 0
      // Loops until the decoder reports DECODE_DONE. Indices may arrive in any order, and an index
      // outside 0..10 throws UnknownFieldException.
      loop@ while (true) {
        index = input.decodeElementIndex(descriptor)
        when (index) {
          CompositeDecoder.DECODE_DONE  -> break@loop
          0  -> {
            local0 = input.decodeStringElement(descriptor, 0)
            bitMask0 = bitMask0 or 0x1
          }
          1  -> {
            local1 = input.decodeStringElement(descriptor, 1)
            bitMask0 = bitMask0 or 0x2
          }
          2  -> {
            local2 = input.decodeStringElement(descriptor, 2)
            bitMask0 = bitMask0 or 0x4
          }
          3  -> {
            // The current local3 is passed as the previous value, so a repeated key is decoded
            // with the earlier value available. Unlike decodeStringElement, this call accepts
            // null.
            local3 = input.decodeNullableSerializableElement(descriptor, 3, StringSerializer,
                local3)
            bitMask0 = bitMask0 or 0x8
          }
          4  -> {
            local4 = input.decodeNullableSerializableElement(descriptor, 4, StringSerializer,
                local4)
            bitMask0 = bitMask0 or 0x10
          }
          5  -> {
            local5 = input.decodeNullableSerializableElement(descriptor, 5, StringSerializer,
                local5)
            bitMask0 = bitMask0 or 0x20
          }
          6  -> {
            local6 = input.decodeNullableSerializableElement(descriptor, 6, StringSerializer,
                local6)
            bitMask0 = bitMask0 or 0x40
          }
          7  -> {
            local7 = input.decodeNullableSerializableElement(descriptor, 7, StringSerializer,
                local7)
            bitMask0 = bitMask0 or 0x80
          }
          8  -> {
            local8 = input.decodeNullableSerializableElement(descriptor, 8, StringSerializer,
                local8)
            bitMask0 = bitMask0 or 0x100
          }
          9  -> {
            local9 = input.decodeNullableSerializableElement(descriptor, 9, StringSerializer,
                local9)
            bitMask0 = bitMask0 or 0x200
          }
          10  -> {
            local10 = input.decodeStringElement(descriptor, 10)
            bitMask0 = bitMask0 or 0x400
          }
          else  -> throw UnknownFieldException(index)
        }
      }
      input.endStructure(descriptor)
      // Any element that was never read stays null and leaves its bit clear in bitMask0.
      return ErrorEvent2(bitMask0, local0, local1, local2, local3, local4, local5, local6, local7,
      local8, local9, local10)
    }

    public override fun serialize(encoder: Encoder, `value`: ErrorEvent2): Unit {
      val descriptor = descriptor
      val output = encoder.beginStructure(descriptor)
      output.encodeStringElement(descriptor, 0, value.authType)
      output.encodeStringElement(descriptor, 1, value.typeFront)
      output.encodeStringElement(descriptor, 2, value.eventType)
      output.encodeNullableSerializableElement(descriptor, 3, StringSerializer, value.errorType)
      // shouldEncodeElementDefault lets the format force output. Otherwise channel is written only
      // when it is non-null, and elements 5 to 8 follow the same rule.
      if (output.shouldEncodeElementDefault(descriptor, 4) || value.channel !=
                  null)  {
        output.encodeNullableSerializableElement(descriptor, 4, StringSerializer, value.channel)
      }

      if (output.shouldEncodeElementDefault(descriptor, 5) || value.logUid != null)  {
        output.encodeNullableSerializableElement(descriptor, 5, StringSerializer, value.logUid)
      }

      if (output.shouldEncodeElementDefault(descriptor, 6) || value.partnerName !=
                  null)  {
        output.encodeNullableSerializableElement(descriptor, 6, StringSerializer, value.partnerName)
      }

      if (output.shouldEncodeElementDefault(descriptor, 7) || value.sdkVersion !=
                  null)  {
        output.encodeNullableSerializableElement(descriptor, 7, StringSerializer, value.sdkVersion)
      }

      if (output.shouldEncodeElementDefault(descriptor, 8) || value.clientId != null)  {
        output.encodeNullableSerializableElement(descriptor, 8, StringSerializer, value.clientId)
      }

      output.encodeNullableSerializableElement(descriptor, 9, StringSerializer, value.eventCategory)
      // The fixed string acts as this element's default. When screenName equals it and the format
      // skips defaults, element 10 is left out of the output.
      if (output.shouldEncodeElementDefault(descriptor, 10) || value.screenName != "SID_Error screen")
           {
        output.encodeStringElement(descriptor, 10, value.screenName)
      }

      output.endStructure(descriptor)
    }

    /**
     * ErrorEvent2 has no type parameters, so the shared empty array is returned.
     */
    public override fun typeParametersSerializers(): Array<KSerializer<*>> = EMPTY_SERIALIZER_ARRAY
}

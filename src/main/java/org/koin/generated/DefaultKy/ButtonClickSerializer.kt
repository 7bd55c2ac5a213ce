/*
 * Encodes and decodes ButtonClick analytics events with kotlinx.serialization as a structure of
 * ten elements. The descriptor fixes each element's name and position. serialize writes elements
 * by index and skips most null or default values. deserialize reads elements in whatever order the
 * format gives them, collecting them into locals and a bit mask that both go to the ButtonClick
 * constructor. Indices 0–9 must mean the same field in the descriptor, childSerializers, serialize
 * and deserialize, so a field added or reordered in one place must change in all four.
 */
package org.koin.generated.DefaultKy

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer

@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
object ButtonClickSerializer : GeneratedSerializer<ButtonClick> {
    /**
     * Every element is optional, so input missing any key still decodes. The serial names
     * "auth_type" and "event_category" differ from the properties authType and eventCategory, so
     * those keys appear on the wire in snake case. eventName is the only element whose descriptor
     * is not nullable.
     */
    override val descriptor: SerialDescriptor = run {
        val serialName: String = "sid.sdk.global.analytics.models.AnalyticModels.ButtonClick"
        val buildClassSerialDescriptor: SerialDescriptor = buildClassSerialDescriptor(serialName) { element("sdkVersion", String.serializer().nullable.descriptor, isOptional = true)
            element("clientId", String.serializer().nullable.descriptor, isOptional = true)
            element("partnerName", String.serializer().nullable.descriptor, isOptional = true)
            element("logUid", String.serializer().nullable.descriptor, isOptional = true)
            element("authApp", String.serializer().nullable.descriptor, isOptional = true)
            element("channel", String.serializer().nullable.descriptor, isOptional = true)
            element("personalView", String.serializer().nullable.descriptor, isOptional = true)
            element("auth_type", String.serializer().nullable.descriptor, isOptional = true)
            element("event_category", String.serializer().nullable.descriptor, isOptional = true)
            element("eventName", String.serializer().descriptor, isOptional = true)
        }
        buildClassSerialDescriptor
    }

    /**
     * Returned in descriptor index order, and the last entry is non-nullable to match eventName at
     * index 9.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        String.serializer()
    )

    /**
     * Elements are written in index order between beginStructure and endStructure, so endStructure
     * must stay last.
     */
    override fun serialize(encoder: Encoder, value: ButtonClick) {
        val compositeOutput = encoder.beginStructure(descriptor)
        // Elements 0–7 follow one rule: a null value is omitted entirely unless the format asks
        // for defaults to be encoded, and a non-null value is always written.
        if (compositeOutput.shouldEncodeElementDefault(descriptor, 0) || value.sdkVersion != null) compositeOutput.encodeNullableSerializableElement(descriptor, 0, String.serializer().nullable, value.sdkVersion)
        if (compositeOutput.shouldEncodeElementDefault(descriptor, 1) || value.clientId != null) compositeOutput.encodeNullableSerializableElement(descriptor, 1, String.serializer().nullable, value.clientId)
        if (compositeOutput.shouldEncodeElementDefault(descriptor, 2) || value.partnerName != null) compositeOutput.encodeNullableSerializableElement(descriptor, 2, String.serializer().nullable, value.partnerName)
        if (compositeOutput.shouldEncodeElementDefault(descriptor, 3) || value.logUid != null) compositeOutput.encodeNullableSerializableElement(descriptor, 3, String.serializer().nullable, value.logUid)
        if (compositeOutput.shouldEncodeElementDefault(descriptor, 4) || value.authApp != null) compositeOutput.encodeNullableSerializableElement(descriptor, 4, String.serializer().nullable, value.authApp)
        if (compositeOutput.shouldEncodeElementDefault(descriptor, 5) || value.channel != null) compositeOutput.encodeNullableSerializableElement(descriptor, 5, String.serializer().nullable, value.channel)
        if (compositeOutput.shouldEncodeElementDefault(descriptor, 6) || value.personalView != null) compositeOutput.encodeNullableSerializableElement(descriptor, 6, String.serializer().nullable, value.personalView)
        if (compositeOutput.shouldEncodeElementDefault(descriptor, 7) || value.authType != null) compositeOutput.encodeNullableSerializableElement(descriptor, 7, String.serializer().nullable, value.authType)
        // eventCategory has no such check and is always written, so its key appears even when the
        // value is null.
        compositeOutput.encodeNullableSerializableElement(descriptor, 8, String.serializer().nullable, value.eventCategory)
        // eventName is written only when it differs from "SID Login Button Click" or defaults are
        // requested. For example, an event carrying exactly that name produces no eventName key
        // under default settings.
        if (compositeOutput.shouldEncodeElementDefault(descriptor, 9) || value.eventName != "SID Login Button Click") compositeOutput.encodeStringElement(descriptor, 9, value.eventName)
        compositeOutput.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): ButtonClick {
        val compositeInput: CompositeDecoder = decoder.beginStructure(descriptor)
        // Bit i is set when element i is read. For example, input holding only sdkVersion and
        // eventName yields 0x1 or 0x200 = 0x201.
        var bitMask0: Int = 0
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
        // The loop runs until decodeElementIndex returns -1, meaning the structure has ended. A
        // repeated key overwrites the earlier local, which is also passed in as the previous
        // value.
        while (true) {
            val index: Int = compositeInput.decodeElementIndex(descriptor)
            when (index) {
                -1 -> break
                0 -> {
                    local0 = compositeInput.decodeNullableSerializableElement(descriptor, 0, String.serializer().nullable, local0)
                    bitMask0 = bitMask0 or 0x1
                }
                1 -> {
                    local1 = compositeInput.decodeNullableSerializableElement(descriptor, 1, String.serializer().nullable, local1)
                    bitMask0 = bitMask0 or 0x2
                }
                2 -> {
                    local2 = compositeInput.decodeNullableSerializableElement(descriptor, 2, String.serializer().nullable, local2)
                    bitMask0 = bitMask0 or 0x4
                }
                3 -> {
                    local3 = compositeInput.decodeNullableSerializableElement(descriptor, 3, String.serializer().nullable, local3)
                    bitMask0 = bitMask0 or 0x8
                }
                4 -> {
                    local4 = compositeInput.decodeNullableSerializableElement(descriptor, 4, String.serializer().nullable, local4)
                    bitMask0 = bitMask0 or 0x10
                }
                5 -> {
                    local5 = compositeInput.decodeNullableSerializableElement(descriptor, 5, String.serializer().nullable, local5)
                    bitMask0 = bitMask0 or 0x20
                }
                6 -> {
                    local6 = compositeInput.decodeNullableSerializableElement(descriptor, 6, String.serializer().nullable, local6)
                    bitMask0 = bitMask0 or 0x40
                }
                7 -> {
                    local7 = compositeInput.decodeNullableSerializableElement(descriptor, 7, String.serializer().nullable, local7)
                    bitMask0 = bitMask0 or 0x80
                }
                8 -> {
                    local8 = compositeInput.decodeNullableSerializableElement(descriptor, 8, String.serializer().nullable, local8)
                    bitMask0 = bitMask0 or 0x100
                }
                9 -> {
                    // If eventName never arrives, local9 stays null and bit 0x200 stays clear in
                    // the mask that is passed on.
                    local9 = compositeInput.decodeStringElement(descriptor, 9)
                    bitMask0 = bitMask0 or 0x200
                }
                else -> throw UnknownFieldException(index)
            }
        }
        compositeInput.endStructure(descriptor)
        // The mask comes first, then the locals in index order; this order must match the
        // constructor's parameter order.
        return ButtonClick(bitMask0, local0, local1, local2, local3, local4, local5, local6, local7, local8, local9)
    }
}

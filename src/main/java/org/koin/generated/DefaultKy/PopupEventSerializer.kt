/*
 * Serializer that maps PayloadTypeL to and from an eleven-element structure with the serial name
 * given in the descriptor. The descriptor fixes element names and indices, and childSerializers
 * gives the serializer for each index. Both deserialize and serialize walk those same indices, so
 * all three must be changed together. Decoding accepts fields in any order and records which ones
 * arrived in a bit mask passed to the PayloadTypeL constructor. Encoding always writes the three
 * leading strings and eventCategory, and omits other fields when they hold their default.
 */
package org.koin.generated.DefaultKy

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
internal object PopupEventSerializer : GeneratedSerializer<PayloadTypeL> {
    /**
     * The second addElement argument marks an element optional; only event_type at index 2 is
     * declared required. Element order here defines indices 0 to 10 used throughout.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("sid.sdk.global.analytics.models.AnalyticModels.PopupEvent", this, 11).also {
            it.addElement("auth_type", true)
            it.addElement("type_front", true)
            it.addElement("event_type", false)
            it.addElement("channel", true)
            it.addElement("logUid", true)
            it.addElement("partnerName", true)
            it.addElement("sdkVersion", true)
            it.addElement("clientId", true)
            it.addElement("value", true)
            it.addElement("event_category", true)
            it.addElement("eventName", true)
        }

    /**
     * Positions match the descriptor indices: 0 to 2 and 10 are non-null strings, and 3 to 9 are
     * nullable strings.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer(), String.serializer(), String.serializer(), String.serializer().nullable, String.serializer().nullable, String.serializer().nullable, String.serializer().nullable, String.serializer().nullable, String.serializer().nullable, String.serializer().nullable, String.serializer()
    )

    override fun deserialize(decoder: Decoder): PayloadTypeL {
        val beginStructure = decoder.beginStructure(descriptor)
        // Bit n is set when element n is read. For example, auth_type, event_type and eventName
        // give 1 or 4 or 1024 = 1029, and this value is handed to the constructor with the fields.
        var bitMask = 0
        var authType: String? = null
        var typeFront: String? = null
        var eventType: String? = null
        var channel: String? = null
        var logUid: String? = null
        var partnerName: String? = null
        var sdkVersion: String? = null
        var clientId: String? = null
        var value: String? = null
        var eventCategory: String? = null
        var eventName: String? = null
        var loop = true
        while (loop) {
            // Formats may return indices in any order and skip absent ones. DECODE_DONE ends the
            // loop, and any index outside 0 to 10 throws UnknownFieldException.
            val decodeElementIndex = beginStructure.decodeElementIndex(descriptor)
            when (decodeElementIndex) {
                CompositeDecoder.DECODE_DONE -> loop = false
                0 -> {
                    authType = beginStructure.decodeStringElement(descriptor, 0)
                    bitMask = bitMask or 1
                }
                1 -> {
                    typeFront = beginStructure.decodeStringElement(descriptor, 1)
                    bitMask = bitMask or 2
                }
                2 -> {
                    eventType = beginStructure.decodeStringElement(descriptor, 2)
                    bitMask = bitMask or 4
                }
                3 -> {
                    // The current value is passed in as the previous one, and a repeated index
                    // simply replaces it; unlike elements 0 to 2 and 10, a null input is accepted.
                    channel = beginStructure.decodeNullableSerializableElement(descriptor, 3, String.serializer(), channel)
                    bitMask = bitMask or 8
                }
                4 -> {
                    logUid = beginStructure.decodeNullableSerializableElement(descriptor, 4, String.serializer(), logUid)
                    bitMask = bitMask or 16
                }
                5 -> {
                    partnerName = beginStructure.decodeNullableSerializableElement(descriptor, 5, String.serializer(), partnerName)
                    bitMask = bitMask or 32
                }
                6 -> {
                    sdkVersion = beginStructure.decodeNullableSerializableElement(descriptor, 6, String.serializer(), sdkVersion)
                    bitMask = bitMask or 64
                }
                7 -> {
                    clientId = beginStructure.decodeNullableSerializableElement(descriptor, 7, String.serializer(), clientId)
                    bitMask = bitMask or 128
                }
                8 -> {
                    value = beginStructure.decodeNullableSerializableElement(descriptor, 8, String.serializer(), value)
                    bitMask = bitMask or 256
                }
                9 -> {
                    eventCategory = beginStructure.decodeNullableSerializableElement(descriptor, 9, String.serializer(), eventCategory)
                    bitMask = bitMask or 512
                }
                10 -> {
                    // eventName is read as a non-null string, matching its childSerializers entry.
                    eventName = beginStructure.decodeStringElement(descriptor, 10)
                    bitMask = bitMask or 1024
                }
                else -> throw UnknownFieldException(decodeElementIndex)
            }
        }
        // endStructure is called only after DECODE_DONE, so the decoder closes the structure
        // before the object is built.
        beginStructure.endStructure(descriptor)
        // Fields that were never decoded stay null here; the bit mask is the only record of which
        // fields were present.
        return PayloadTypeL(
            bitMask, authType, typeFront, eventType, channel, logUid, partnerName, sdkVersion, clientId, value, eventCategory, eventName
        )
    }

    override fun serialize(encoder: Encoder, value: PayloadTypeL) {
        val beginStructure = encoder.beginStructure(descriptor)
        // Elements 0 to 2 are written unconditionally, even though auth_type and type_front are
        // marked optional in the descriptor.
        beginStructure.encodeStringElement(descriptor, 0, value.authType)
        beginStructure.encodeStringElement(descriptor, 1, value.typeFront)
        beginStructure.encodeStringElement(descriptor, 2, value.eventType)
        // Nullable elements 3 to 8 are skipped when null unless the encoder asks for defaults. For
        // example, channel = null is omitted, while a non-null channel is written.
        if (beginStructure.shouldEncodeElementDefault(descriptor, 3) || value.channel != null) {
            beginStructure.encodeNullableSerializableElement(descriptor, 3, String.serializer(), value.channel)
        }
        if (beginStructure.shouldEncodeElementDefault(descriptor, 4) || value.logUid != null) {
            beginStructure.encodeNullableSerializableElement(descriptor, 4, String.serializer(), value.logUid)
        }
        if (beginStructure.shouldEncodeElementDefault(descriptor, 5) || value.partnerName != null) {
            beginStructure.encodeNullableSerializableElement(descriptor, 5, String.serializer(), value.partnerName)
        }
        if (beginStructure.shouldEncodeElementDefault(descriptor, 6) || value.sdkVersion != null) {
            beginStructure.encodeNullableSerializableElement(descriptor, 6, String.serializer(), value.sdkVersion)
        }
        if (beginStructure.shouldEncodeElementDefault(descriptor, 7) || value.clientId != null) {
            beginStructure.encodeNullableSerializableElement(descriptor, 7, String.serializer(), value.clientId)
        }
        if (beginStructure.shouldEncodeElementDefault(descriptor, 8) || value.value != null) {
            beginStructure.encodeNullableSerializableElement(descriptor, 8, String.serializer(), value.value)
        }
        // eventCategory is always encoded, null included, with no default check.
        beginStructure.encodeNullableSerializableElement(descriptor, 9, String.serializer(), value.eventCategory)
        // eventName is omitted when it equals this literal, unless defaults are requested; any
        // other value is written.
        if (beginStructure.shouldEncodeElementDefault(descriptor, 10) || value.eventName != "SID_ELK_Popup screen") {
            beginStructure.encodeStringElement(descriptor, 10, value.eventName)
        }
        beginStructure.endStructure(descriptor)
    }

    /**
     * PayloadTypeL takes no type parameters, so no parameter serializers are supplied.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}

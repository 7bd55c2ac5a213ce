/*
 * Converts ButtonShowEvent to and from a nine-element structure with kotlinx.serialization. The
 * descriptor fixes each element's name and its index from 0 to 8, and childSerializers,
 * deserialize and serialize all depend on that same order. Deserializing gathers each field into a
 * local and records in a bitmask which indices appeared. That mask is passed first to the
 * ButtonShowEvent constructor. Serializing leaves most fields out when they hold their default,
 * unless the format asks for defaults.
 */
package org.koin.generated.DefaultKy

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object ButtonShowSerializer : GeneratedSerializer<ButtonShowEvent> {
    /**
     * Every element is registered as optional, so a decoder accepts input that omits any of them;
     * formats see the serial name given here rather than this object's name.
     */
    override val descriptor: PluginGeneratedSerialDescriptor =
        PluginGeneratedSerialDescriptor("sid.sdk.global.analytics.models.AnalyticModels.ButtonShow", this, 9).apply {
            addElement("sdkVersion", true)
            addElement("clientId", true)
            addElement("partnerName", true)
            addElement("logUid", true)
            addElement("authApp", true)
            addElement("channel", true)
            addElement("personalView", true)
            addElement("event_category", true)
            addElement("eventName", true)
        }

    /**
     * The order must match the descriptor indices: the first eight entries are nullable strings,
     * and only eventName at index 8 is a non-null string.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val stringSerializer = String.serializer()
        return arrayOf(
            stringSerializer.nullable, stringSerializer.nullable, stringSerializer.nullable, stringSerializer.nullable,
            stringSerializer.nullable, stringSerializer.nullable, stringSerializer.nullable, stringSerializer.nullable,
            stringSerializer
        )
    }

    override fun deserialize(decoder: Decoder): ButtonShowEvent {
        val input = decoder.beginStructure(descriptor)
        var sdkVersion: String? = null
        var clientId: String? = null
        var partnerName: String? = null
        var logUid: String? = null
        var authApp: String? = null
        var channel: String? = null
        var personalView: String? = null
        var eventCategory: String? = null
        var eventName: String? = null
        // Bit n is set when element n is read; for example, input holding only clientId and
        // eventName yields 0x2 or 0x100 = 0x102, which goes to the constructor as the record of
        // which fields were present.
        var seenFields = 0
        var decoding = 1
        while (decoding != 0) {
            // An index of -1 ends the structure and stops the loop, while any index outside 0..8
            // throws UnknownFieldException.
            val index = input.decodeElementIndex(descriptor)
            when (index) {
                -1 -> decoding = 0
                0 -> {
                    sdkVersion = input.decodeNullableSerializableElement(descriptor, 0, String.serializer(), sdkVersion)
                    seenFields = seenFields or 1
                }
                1 -> {
                    clientId = input.decodeNullableSerializableElement(descriptor, 1, String.serializer(), clientId)
                    seenFields = seenFields or 2
                }
                2 -> {
                    partnerName = input.decodeNullableSerializableElement(descriptor, 2, String.serializer(), partnerName)
                    seenFields = seenFields or 4
                }
                3 -> {
                    logUid = input.decodeNullableSerializableElement(descriptor, 3, String.serializer(), logUid)
                    seenFields = seenFields or 0x8
                }
                4 -> {
                    authApp = input.decodeNullableSerializableElement(descriptor, 4, String.serializer(), authApp)
                    seenFields = seenFields or 0x10
                }
                5 -> {
                    channel = input.decodeNullableSerializableElement(descriptor, 5, String.serializer(), channel)
                    seenFields = seenFields or 0x20
                }
                6 -> {
                    personalView = input.decodeNullableSerializableElement(descriptor, 6, String.serializer(), personalView)
                    seenFields = seenFields or 0x40
                }
                7 -> {
                    eventCategory = input.decodeNullableSerializableElement(descriptor, 7, String.serializer(), eventCategory)
                    seenFields = seenFields or 0x80
                }
                8 -> {
                    // eventName is read as a non-null string, unlike the other eight fields, so
                    // the decoder must supply an actual string here.
                    eventName = input.decodeStringElement(descriptor, 8)
                    seenFields = seenFields or 0x100
                }
                else -> throw UnknownFieldException(index)
            }
        }
        // endStructure has to follow the loop so the decoder finishes consuming the object before
        // the event is built.
        input.endStructure(descriptor)
        return ButtonShowEvent(
            seenFields, sdkVersion, clientId, partnerName, logUid, authApp, channel, personalView, eventCategory, eventName
        )
    }

    override fun serialize(encoder: Encoder, value: ButtonShowEvent) {
        val output = encoder.beginStructure(descriptor)
        // Each optional field is written when the format wants defaults or the value is non-null,
        // so a null field is normally left out of the output.
        if (output.shouldEncodeElementDefault(descriptor, 0) || value.sdkVersion != null) {
            output.encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.sdkVersion)
        }
        if (output.shouldEncodeElementDefault(descriptor, 1) || value.clientId != null) {
            output.encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.clientId)
        }
        if (output.shouldEncodeElementDefault(descriptor, 2) || value.partnerName != null) {
            output.encodeNullableSerializableElement(descriptor, 2, String.serializer(), value.partnerName)
        }
        if (output.shouldEncodeElementDefault(descriptor, 3) || value.logUid != null) {
            output.encodeNullableSerializableElement(descriptor, 3, String.serializer(), value.logUid)
        }
        if (output.shouldEncodeElementDefault(descriptor, 4) || value.authApp != null) {
            output.encodeNullableSerializableElement(descriptor, 4, String.serializer(), value.authApp)
        }
        if (output.shouldEncodeElementDefault(descriptor, 5) || value.channel != null) {
            output.encodeNullableSerializableElement(descriptor, 5, String.serializer(), value.channel)
        }
        if (output.shouldEncodeElementDefault(descriptor, 6) || value.personalView != null) {
            output.encodeNullableSerializableElement(descriptor, 6, String.serializer(), value.personalView)
        }
        // eventCategory is written every time, even when it is null, unlike the neighbouring
        // optional fields.
        output.encodeNullableSerializableElement(descriptor, 7, String.serializer(), value.eventCategory)
        // eventName is left out only when it equals "SID Login Show" and defaults are not
        // requested; any other name is always written.
        if (output.shouldEncodeElementDefault(descriptor, 8) || value.eventName != "SID Login Show") {
            output.encodeStringElement(descriptor, 8, value.eventName)
        }
        output.endStructure(descriptor)
    }
}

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

/**
 * Element indices 0 to 10 must stay in the same order in the descriptor, childSerializers,
 * deserialize and serialize.
 */
object CustomElementELKSerializer : GeneratedSerializer<CustomElementELK> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("sid.sdk.global.analytics.models.AnalyticModels.CustomElementELK", this, 11).apply {
            // Only event_type is marked required. The other ten are flagged optional.
            addElement("event_type", false)
            addElement("auth_type", true)
            addElement("type_front", true)
            addElement("channel", true)
            addElement("clientId", true)
            addElement("logUid", true)
            addElement("sdkVersion", true)
            addElement("partnerName", true)
            addElement("event_category", true)
            addElement("widget_type", true)
            addElement("eventName", true)
        }

    /**
     * Entries line up by index with the descriptor: indices 0-2 and 10 are plain strings, and 3-9
     * are nullable.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val stringSerializer = String.serializer()
        return arrayOf(
            stringSerializer,
            stringSerializer,
            stringSerializer,
            stringSerializer.nullable,
            stringSerializer.nullable,
            stringSerializer.nullable,
            stringSerializer.nullable,
            stringSerializer.nullable,
            stringSerializer.nullable,
            stringSerializer.nullable,
            stringSerializer
        )
    }

    override fun deserialize(decoder: Decoder): CustomElementELK {
        val descriptor = this.descriptor
        val stringSerializer = String.serializer()
        val composite = decoder.beginStructure(descriptor)
        var eventType: String? = null
        var authType: String? = null
        var typeFront: String? = null
        var channel: String? = null
        var clientId: String? = null
        var logUid: String? = null
        var sdkVersion: String? = null
        var partnerName: String? = null
        var eventCategory: String? = null
        var widgetType: String? = null
        var eventName: String? = null
        // Any non-zero start enters the loop. It becomes 0 only when the decoder reports the end
        // of the structure (-1).
        var index = 1
        // Bit mask of the elements present in the input
        var seen = 0
        while (index != 0) {
            val field = composite.decodeElementIndex(descriptor)
            when (field) {
                -1 -> index = 0
                // A key seen twice overwrites the earlier value, and its bit is simply set again.
                0 -> {
                    eventType = composite.decodeStringElement(descriptor, 0)
                    seen = seen or 1
                }
                1 -> {
                    authType = composite.decodeStringElement(descriptor, 1)
                    seen = seen or 2
                }
                2 -> {
                    typeFront = composite.decodeStringElement(descriptor, 2)
                    seen = seen or 4
                }
                3 -> {
                    channel = composite.decodeNullableSerializableElement(descriptor, 3, stringSerializer, channel)
                    seen = seen or 0x8
                }
                4 -> {
                    clientId = composite.decodeNullableSerializableElement(descriptor, 4, stringSerializer, clientId)
                    seen = seen or 0x10
                }
                5 -> {
                    logUid = composite.decodeNullableSerializableElement(descriptor, 5, stringSerializer, logUid)
                    seen = seen or 0x20
                }
                6 -> {
                    sdkVersion = composite.decodeNullableSerializableElement(descriptor, 6, stringSerializer, sdkVersion)
                    seen = seen or 0x40
                }
                7 -> {
                    partnerName = composite.decodeNullableSerializableElement(descriptor, 7, stringSerializer, partnerName)
                    seen = seen or 0x80
                }
                8 -> {
                    eventCategory = composite.decodeNullableSerializableElement(descriptor, 8, stringSerializer, eventCategory)
                    seen = seen or 0x100
                }
                9 -> {
                    widgetType = composite.decodeNullableSerializableElement(descriptor, 9, stringSerializer, widgetType)
                    seen = seen or 0x200
                }
                10 -> {
                    eventName = composite.decodeStringElement(descriptor, 10)
                    seen = seen or 0x400
                }
                else -> throw UnknownFieldException(field)
            }
        }
        // Must follow the loop so it matches beginStructure after the last element is read.
        composite.endStructure(descriptor)
        // Element i sets bit 1 shl i. For example, input with only event_type and eventName gives
        // seen = 0x401 (1025), passed as the first constructor argument.
        return CustomElementELK(seen, eventType, authType, typeFront, channel, clientId, logUid, sdkVersion, partnerName, eventCategory, widgetType, eventName)
    }

    override fun serialize(encoder: Encoder, value: CustomElementELK) {
        val descriptor = this.descriptor
        val stringSerializer = String.serializer()
        val composite = encoder.beginStructure(descriptor)
        // Indices 0 to 2 are always written, whatever their value.
        composite.encodeStringElement(descriptor, 0, value.eventType)
        composite.encodeStringElement(descriptor, 1, value.authType)
        composite.encodeStringElement(descriptor, 2, value.typeFront)
        // Nullable elements are skipped when null, unless the encoder is set to write defaults.
        if (composite.shouldEncodeElementDefault(descriptor, 3) || value.channel != null) {
            composite.encodeNullableSerializableElement(descriptor, 3, stringSerializer, value.channel)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 4) || value.clientId != null) {
            composite.encodeNullableSerializableElement(descriptor, 4, stringSerializer, value.clientId)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 5) || value.logUid != null) {
            composite.encodeNullableSerializableElement(descriptor, 5, stringSerializer, value.logUid)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 6) || value.sdkVersion != null) {
            composite.encodeNullableSerializableElement(descriptor, 6, stringSerializer, value.sdkVersion)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 7) || value.partnerName != null) {
            composite.encodeNullableSerializableElement(descriptor, 7, stringSerializer, value.partnerName)
        }
        // Index 8 is written unconditionally, even when eventCategory is null.
        composite.encodeNullableSerializableElement(descriptor, 8, stringSerializer, value.eventCategory)
        if (composite.shouldEncodeElementDefault(descriptor, 9) || value.widgetType != null) {
            composite.encodeNullableSerializableElement(descriptor, 9, stringSerializer, value.widgetType)
        }
        // eventName is omitted when it equals "SID_ELK_Custom widget" and defaults are not forced.
        if (composite.shouldEncodeElementDefault(descriptor, 10) || value.eventName != "SID_ELK_Custom widget") {
            composite.encodeStringElement(descriptor, 10, value.eventName)
        }
        composite.endStructure(descriptor)
    }

    /**
     * The type has no type parameters, so the array is empty.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}

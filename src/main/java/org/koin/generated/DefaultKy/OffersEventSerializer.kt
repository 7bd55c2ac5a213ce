/*
 * Serializes and deserializes OffersEvent as a structure of fourteen string elements addressed by
 * index. The descriptor fixes each element's name and position, and childSerializers must list a
 * serializer for each position in the same order. Both deserialize and serialize rely on those
 * indices. Decoding takes elements in whatever order the format yields them and records which ones
 * arrived in a bit mask handed to the OffersEvent constructor. Encoding writes the first three
 * elements unconditionally and most of the rest only when they differ from their default or the
 * format asks for defaults.
 */
package org.koin.generated.DefaultKy

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer

@OptIn(InternalSerializationApi::class)
public object OffersEventSerializer : GeneratedSerializer<OffersEvent> {
    /**
     * The serial name and element order define the indices 0 to 13 used below. Reordering or
     * inserting elements here shifts every index in deserialize, serialize and childSerializers.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("sid.sdk.global.analytics.models.AnalyticModels.OffersEvent") { 
        element<String>("event_type")
        // Marking an element optional tells formats it may be missing from the input.
        element<String>("auth_type", isOptional = true)
        element<String>("type_front", isOptional = true)
        element<String?>("channel", isOptional = true)
        element<String?>("clientId", isOptional = true)
        element<String?>("logUid", isOptional = true)
        element<String?>("sdkVersion", isOptional = true)
        element<String?>("partnerName", isOptional = true)
        element<String?>("event_category", isOptional = true)
        element<String?>("widget_type", isOptional = true)
        element<String?>("widget_name", isOptional = true)
        element<String?>("side", isOptional = true)
        element<String?>("value", isOptional = true)
        // eventName is declared non-nullable, matching the plain string serializer in the last
        // position of childSerializers.
        element<String>("eventName", isOptional = true)
    }

    /**
     * Formats use this array by element index, so position n must describe element n of the
     * descriptor: three plain strings, then ten nullable ones, then a plain string.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val string = String.serializer()
        return arrayOf(
            string, string, string, string.nullable, string.nullable,
            string.nullable, string.nullable, string.nullable,
            string.nullable, string.nullable, string.nullable,
            string.nullable, string.nullable, string
        )
    }

    override fun deserialize(decoder: Decoder): OffersEvent {
        // Bit mask of the elements that were present in the input
        var seenMask = 0
        var event_type: String? = null
        var auth_type: String? = null
        var type_front: String? = null
        var channel: String? = null
        var clientId: String? = null
        var logUid: String? = null
        var sdkVersion: String? = null
        var partnerName: String? = null
        var event_category: String? = null
        var widget_type: String? = null
        var widget_name: String? = null
        var side: String? = null
        var value: String? = null
        var eventName: String? = null
        val descriptor = descriptor
        val input = decoder.beginStructure(descriptor)
        var complete = false
        // Loops until the decoder reports the end of the structure. Elements can arrive in any
        // order, and each case stores one element and sets its bit.
        while (!complete) {
            when (val decodeElementIndex = input.decodeElementIndex(descriptor)) {
                -1 -> complete = true
                // Index n sets bit 1 shl n, so index 0 sets 0x1 and index 13 sets 0x2000. Input
                // holding only event_type and channel leaves the mask at 0x1 or 0x8 = 0x9.
                0 -> {
                    event_type = input.decodeStringElement(descriptor, decodeElementIndex)
                    seenMask = seenMask or 0x1
                }
                1 -> {
                    auth_type = input.decodeStringElement(descriptor, decodeElementIndex)
                    seenMask = seenMask or 0x2
                }
                2 -> {
                    type_front = input.decodeStringElement(descriptor, decodeElementIndex)
                    seenMask = seenMask or 0x4
                }
                3 -> {
                    // The value decoded so far is passed as the previous value, as the
                    // nullable-element API expects. A null token yields null but still sets the
                    // bit.
                    channel = input.decodeNullableSerializableElement(descriptor, decodeElementIndex, String.serializer(), channel)
                    seenMask = seenMask or 0x8
                }
                4 -> {
                    clientId = input.decodeNullableSerializableElement(descriptor, decodeElementIndex, String.serializer(), clientId)
                    seenMask = seenMask or 0x10
                }
                5 -> {
                    logUid = input.decodeNullableSerializableElement(descriptor, decodeElementIndex, String.serializer(), logUid)
                    seenMask = seenMask or 0x20
                }
                6 -> {
                    sdkVersion = input.decodeNullableSerializableElement(descriptor, decodeElementIndex, String.serializer(), sdkVersion)
                    seenMask = seenMask or 0x40
                }
                7 -> {
                    partnerName = input.decodeNullableSerializableElement(descriptor, decodeElementIndex, String.serializer(), partnerName)
                    seenMask = seenMask or 0x80
                }
                8 -> {
                    event_category = input.decodeNullableSerializableElement(descriptor, decodeElementIndex, String.serializer(), event_category)
                    seenMask = seenMask or 0x100
                }
                9 -> {
                    widget_type = input.decodeNullableSerializableElement(descriptor, decodeElementIndex, String.serializer(), widget_type)
                    seenMask = seenMask or 0x200
                }
                10 -> {
                    widget_name = input.decodeNullableSerializableElement(descriptor, decodeElementIndex, String.serializer(), widget_name)
                    seenMask = seenMask or 0x400
                }
                11 -> {
                    side = input.decodeNullableSerializableElement(descriptor, decodeElementIndex, String.serializer(), side)
                    seenMask = seenMask or 0x800
                }
                12 -> {
                    value = input.decodeNullableSerializableElement(descriptor, decodeElementIndex, String.serializer(), value)
                    seenMask = seenMask or 0x1000
                }
                13 -> {
                    eventName = input.decodeStringElement(descriptor, decodeElementIndex)
                    seenMask = seenMask or 0x2000
                }
                else -> throw UnknownFieldException(decodeElementIndex)
            }
        }
        // endStructure must follow the loop so the format can consume the closing of the
        // structure.
        input.endStructure(descriptor)
        // Elements never seen leave their variable null and their bit clear; both go to the
        // constructor, seenMask first.
        return OffersEvent(seenMask, event_type, auth_type, type_front, channel, clientId, logUid, sdkVersion, partnerName, event_category, widget_type, widget_name, side, value, eventName)
    }

    public override fun serialize(encoder: Encoder, value: OffersEvent) {
        val descriptor = descriptor
        val output = encoder.beginStructure(descriptor)
        // The first three elements are always written, so they appear in the output even when they
        // equal their defaults.
        output.encodeStringElement(descriptor, 0, value.eventType)
        output.encodeStringElement(descriptor, 1, value.authType)
        output.encodeStringElement(descriptor, 2, value.typeFront)
        // A null nullable element is skipped unless the format asks for defaults to be encoded,
        // for example Json with encodeDefaults, which ViewFlagsConfigurer turns on.
        if (output.shouldEncodeElementDefault(descriptor, 3) || value.channel != null) {
            output.encodeNullableSerializableElement(descriptor, 3, String.serializer(), value.channel)
        }
        if (output.shouldEncodeElementDefault(descriptor, 4) || value.clientId != null) {
            output.encodeNullableSerializableElement(descriptor, 4, String.serializer(), value.clientId)
        }
        if (output.shouldEncodeElementDefault(descriptor, 5) || value.logUid != null) {
            output.encodeNullableSerializableElement(descriptor, 5, String.serializer(), value.logUid)
        }
        if (output.shouldEncodeElementDefault(descriptor, 6) || value.sdkVersion != null) {
            output.encodeNullableSerializableElement(descriptor, 6, String.serializer(), value.sdkVersion)
        }
        if (output.shouldEncodeElementDefault(descriptor, 7) || value.partnerName != null) {
            output.encodeNullableSerializableElement(descriptor, 7, String.serializer(), value.partnerName)
        }
        // Element 8 has no default check, so event_category is written on every call, as an
        // explicit null when it is null.
        output.encodeNullableSerializableElement(descriptor, 8, String.serializer(), value.eventCategory)
        if (output.shouldEncodeElementDefault(descriptor, 9) || value.widgetType != null) {
            output.encodeNullableSerializableElement(descriptor, 9, String.serializer(), value.widgetType)
        }
        if (output.shouldEncodeElementDefault(descriptor, 10) || value.widgetName != null) {
            output.encodeNullableSerializableElement(descriptor, 10, String.serializer(), value.widgetName)
        }
        if (output.shouldEncodeElementDefault(descriptor, 11) || value.side != null) {
            output.encodeNullableSerializableElement(descriptor, 11, String.serializer(), value.side)
        }
        if (output.shouldEncodeElementDefault(descriptor, 12) || value.value != null) {
            output.encodeNullableSerializableElement(descriptor, 12, String.serializer(), value.value)
        }
        // Element 13 is written from value.title and left out when it equals the literal default
        // text, unless defaults are requested.
        if (output.shouldEncodeElementDefault(descriptor, 13) || value.title != "SID_ELK_Offer widget") {
            output.encodeStringElement(descriptor, 13, value.title)
        }
        // Closes the structure opened above; without it the output is left unterminated for
        // formats such as Json.
        output.endStructure(descriptor)
    }
    
}

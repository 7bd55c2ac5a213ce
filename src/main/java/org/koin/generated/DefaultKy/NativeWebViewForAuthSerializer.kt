/*
 * Converts SecondChipModel to and from kotlinx.serialization formats under a fixed serial name
 * with eleven named elements. The descriptor lists the elements in index order, and
 * childSerializers gives the serializer for each index. deserialize and serialize both address
 * fields by these same indices, so all three must stay aligned. Decoding accepts elements in any
 * order and records which indices appeared in a bitmask passed to the model's constructor.
 * Encoding always writes some fields and leaves out others when they hold their default, unless
 * the format asks for defaults.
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

object NativeWebViewForAuthSerializer : GeneratedSerializer<SecondChipModel> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            "sid.sdk.global.analytics.models.AnalyticModels.NativeWebViewForAuth", this, 11
        ).apply {
            // The second argument marks an element optional; index 8, event_type, is the only
            // element marked required.
            addElement("auth_type", true)
            addElement("type_front", true)
            addElement("channel", true)
            addElement("partnerName", true)
            addElement("sdkVersion", true)
            addElement("clientId", true)
            addElement("screen_type", true)
            addElement("final_event", true)
            addElement("event_type", false)
            addElement("event_category", true)
            addElement("eventName", true)
        }

    /**
     * Indices 0, 1, 8 and 10 take non-null strings, and every other index accepts null; this order
     * must match the descriptor's element order.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(
            String.serializer(),
            String.serializer(),
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer(),
            String.serializer().nullable,
            String.serializer()
        )

    /**
     * Elements arrive in whatever order the format yields them; an index outside 0..10 throws
     * UnknownFieldException.
     */
    override fun deserialize(decoder: Decoder): SecondChipModel {
        val descriptor = descriptor
        val input = decoder.beginStructure(descriptor)
        // Every local starts as null, so a field missing from the input is passed on as null, with
        // its bit left clear in the mask.
        var authType: String? = null
        var typeFront: String? = null
        var channel: String? = null
        var partnerName: String? = null
        var sdkVersion: String? = null
        var clientId: String? = null
        var screenType: String? = null
        var finalEvent: String? = null
        var eventType: String? = null
        var eventCategory: String? = null
        var eventName: String? = null
        // Decoding element n sets bit n; for example, index 10 sets 0x400, which is 1 shl 10, and
        // input holding only event_type ends with 0x100.
        var typeParam: Int = 0
        var badgeState: Boolean = true
        // The loop runs until decodeElementIndex returns -1, which marks the end of the structure.
        while (badgeState) {
            val decodeElementIndex = input.decodeElementIndex(descriptor)
            when (decodeElementIndex) {
                -1 -> {
                    badgeState = false
                }
                0 -> {
                    authType = input.decodeStringElement(descriptor, 0)
                    typeParam = typeParam or 0x1
                }
                1 -> {
                    typeFront = input.decodeStringElement(descriptor, 1)
                    typeParam = typeParam or 0x2
                }
                2 -> {
                    // The current value is passed in as the previous value for the element; an
                    // explicit null still sets bit 0x4, so a null field and an absent one stay
                    // distinct in the mask.
                    channel = input.decodeNullableSerializableElement(
                        descriptor, 2, String.serializer(), channel
                    )
                    typeParam = typeParam or 0x4
                }
                3 -> {
                    partnerName = input.decodeNullableSerializableElement(
                        descriptor, 3, String.serializer(), partnerName
                    )
                    typeParam = typeParam or 0x8
                }
                4 -> {
                    sdkVersion = input.decodeNullableSerializableElement(
                        descriptor,
                        4,
                        String.serializer(),
                        sdkVersion
                    )
                    typeParam = typeParam or 0x10
                }
                5 -> {
                    clientId = input.decodeNullableSerializableElement(
                        descriptor, 5, String.serializer(), clientId
                    )
                    typeParam = typeParam or 0x20
                }
                6 -> {
                    screenType = input.decodeNullableSerializableElement(
                        descriptor, 6, String.serializer(), screenType
                    )
                    typeParam = typeParam or 0x40
                }
                7 -> {
                    finalEvent = input.decodeNullableSerializableElement(
                        descriptor, 7, String.serializer(), finalEvent
                    )
                    typeParam = typeParam or 0x80
                }
                8 -> {
                    eventType = input.decodeStringElement(descriptor, 8)
                    typeParam = typeParam or 0x100
                }
                9 -> {
                    eventCategory = input.decodeNullableSerializableElement(
                        descriptor, 9, String.serializer(), eventCategory
                    )
                    typeParam = typeParam or 0x200
                }
                10 -> {
                    eventName = input.decodeStringElement(descriptor, 10)
                    typeParam = typeParam or 0x400
                }
                else -> throw UnknownFieldException(decodeElementIndex)
            }
        }
        // endStructure must follow the loop so the decoder can finish reading the structure before
        // the model is built.
        input.endStructure(descriptor)
        // The mask goes first, followed by the fields in index order, matching the element indices
        // above.
        return SecondChipModel(
            typeParam,
            authType,
            typeFront,
            channel,
            partnerName,
            sdkVersion,
            clientId,
            screenType,
            finalEvent,
            eventType,
            eventCategory,
            eventName
        )
    }

    /**
     * Elements are written in index order, 0 to 10.
     */
    override fun serialize(encoder: Encoder, value: SecondChipModel) {
        val descriptor = descriptor
        val outputStructure = encoder.beginStructure(descriptor)
        // Indices 0 and 1 are written unconditionally, so they appear in every output even though
        // they are optional on input.
        outputStructure.encodeStringElement(descriptor, 0, value.authType)
        outputStructure.encodeStringElement(descriptor, 1, value.typeFront)
        // A nullable optional field is written only when it is non-null or the encoder asks for
        // defaults; for example, channel = null with defaults off leaves the key out entirely.
        if (outputStructure.shouldEncodeElementDefault(descriptor, 2) || value.channel != null) {
            outputStructure.encodeNullableSerializableElement(
                descriptor,
                2,
                String.serializer(),
                value.channel
            )
        }
        if (outputStructure.shouldEncodeElementDefault(descriptor, 3) || value.partnerName != null) {
            outputStructure.encodeNullableSerializableElement(
                descriptor,
                3,
                String.serializer(),
                value.partnerName
            )
        }
        if (outputStructure.shouldEncodeElementDefault(descriptor, 4) || value.sdkVersion != null) {
            outputStructure.encodeNullableSerializableElement(
                descriptor,
                4,
                String.serializer(),
                value.sdkVersion
            )
        }
        if (outputStructure.shouldEncodeElementDefault(descriptor, 5) || value.clientId != null) {
            outputStructure.encodeNullableSerializableElement(
                descriptor,
                5,
                String.serializer(),
                value.clientId
            )
        }
        if (outputStructure.shouldEncodeElementDefault(descriptor, 6) || value.screenType != null) {
            outputStructure.encodeNullableSerializableElement(
                descriptor,
                6,
                String.serializer(),
                value.screenType
            )
        }
        if (outputStructure.shouldEncodeElementDefault(descriptor, 7) || value.finalEvent != null) {
            outputStructure.encodeNullableSerializableElement(
                descriptor,
                7,
                String.serializer(),
                value.finalEvent
            )
        }
        outputStructure.encodeStringElement(descriptor, 8, value.eventType)
        // event_category is written even when null, so the key is always present and may carry an
        // explicit null.
        outputStructure.encodeNullableSerializableElement(
            descriptor,
            9, String.serializer(), value.eventCategory
        )
        // eventName is left out only when it equals the literal in this check and the encoder does
        // not request defaults; any other value, including an empty string, is written.
        if (outputStructure.shouldEncodeElementDefault(
                descriptor, 10
            ) || value.eventName != "SID_Auth native"
        ) {
            outputStructure.encodeStringElement(descriptor, 10, value.eventName)
        }
        outputStructure.endStructure(descriptor)
    }

    /**
     * SecondChipModel has no type parameters here, so the array is empty.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}

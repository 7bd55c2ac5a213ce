/*
 * Converts AdaptiveEvent to and from a ten-element structure for kotlinx.serialization under a
 * fixed serial name. The descriptor fixes each element's name and index, and childSerializers
 * lists one serializer per index in the same order, so the two lists and the index cases in
 * deserialize and serialize must be changed together. deserialize accepts elements in any order
 * the decoder yields them and records each index it sees as a bit in a mask passed to the
 * constructor. serialize writes elements in index order and skips several of them when they hold
 * their default.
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
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer

/**
 * The opt-ins cover the internal GeneratedSerializer interface and the experimental encoder and
 * decoder calls used below.
 */
@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object AdaptiveEventSerializer : GeneratedSerializer<AdaptiveEvent> {
    /**
     * Elements 3 to 8 use nullable descriptors, so a format can carry an explicit null for them.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor(
        "sid.sdk.global.analytics.models.AnalyticModels.AdaptiveEvent"
    ) {
        element("auth_type", String.serializer().descriptor, isOptional = true)
        element("type_front", String.serializer().descriptor, isOptional = true)
        // event_type is the only element marked required, but deserialize does not enforce this;
        // it only sets bit 4 when the element arrives.
        element("event_type", String.serializer().descriptor, isOptional = false)
        element("channel", String.serializer().nullable.descriptor, isOptional = true)
        element("logUid", String.serializer().nullable.descriptor, isOptional = true)
        element("partnerName", String.serializer().nullable.descriptor, isOptional = true)
        element("sdkVersion", String.serializer().nullable.descriptor, isOptional = true)
        element("clientId", String.serializer().nullable.descriptor, isOptional = true)
        element("event_category", String.serializer().nullable.descriptor, isOptional = true)
        element("eventName", String.serializer().descriptor, isOptional = true)
    }

    /**
     * Entries follow descriptor index order: plain String at 0 to 2 and 9, nullable String at 3 to
     * 8.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            String.serializer(),
            String.serializer(),
            String.serializer(),
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer(),
        )
    }

    override fun deserialize(decoder: Decoder): AdaptiveEvent {
        val descriptor0 = descriptor
        val compositeDecoder = decoder.beginStructure(descriptor0)
        var auth_type: String? = null
        var type_front: String? = null
        var event_type: String? = null
        var channel: String? = null
        var logUid: String? = null
        var partnerName: String? = null
        var sdkVersion: String? = null
        var clientId: String? = null
        var event_category: String? = null
        var eventName: String? = null
        // Bit i is set when element i is read, so input holding only event_type and eventName
        // gives 4 or 512 = 516.
        var flag0 = 0
        var isReading = true
        while (isReading) {
            // Yields the next index present in the input, or -1 when the structure ends; any index
            // outside 0 to 9 goes to UnknownFieldException.
            val i = compositeDecoder.decodeElementIndex(descriptor0)
            when (i) {
                -1 -> isReading = false

                0 -> {
                    auth_type = compositeDecoder.decodeStringElement(descriptor0, 0)
                    flag0 = flag0 or 1
                }

                1 -> {
                    type_front = compositeDecoder.decodeStringElement(descriptor0, 1)
                    flag0 = flag0 or 2
                }

                2 -> {
                    event_type = compositeDecoder.decodeStringElement(descriptor0, 2)
                    flag0 = flag0 or 4
                }

                3 -> {
                    // The current value is passed as the previous value; an explicit null in the
                    // input is stored as null and still sets the bit.
                    channel = compositeDecoder.decodeNullableSerializableElement(
                        descriptor0,
                        3,
                        String.serializer(),
                        channel
                    )
                    flag0 = flag0 or 8
                }

                4 -> {
                    logUid = compositeDecoder.decodeNullableSerializableElement(
                        descriptor0,
                        4,
                        String.serializer(),
                        logUid
                    )
                    flag0 = flag0 or 16
                }

                5 -> {
                    partnerName = compositeDecoder.decodeNullableSerializableElement(
                        descriptor0,
                        5,
                        String.serializer(),
                        partnerName
                    )
                    flag0 = flag0 or 32
                }

                6 -> {
                    sdkVersion = compositeDecoder.decodeNullableSerializableElement(
                        descriptor0,
                        6,
                        String.serializer(),
                        sdkVersion
                    )
                    flag0 = flag0 or 64
                }

                7 -> {
                    clientId = compositeDecoder.decodeNullableSerializableElement(
                        descriptor0,
                        7,
                        String.serializer(),
                        clientId
                    )
                    flag0 = flag0 or 128
                }

                8 -> {
                    event_category = compositeDecoder.decodeNullableSerializableElement(
                        descriptor0,
                        8,
                        String.serializer(),
                        event_category
                    )
                    flag0 = flag0 or 256
                }

                9 -> {
                    eventName = compositeDecoder.decodeStringElement(descriptor0, 9)
                    flag0 = flag0 or 512
                }

                else -> throw UnknownFieldException(i)
            }
        }
        // The structure must be closed after the loop and before the object is built.
        compositeDecoder.endStructure(descriptor0)
        // The mask tells the constructor which fields were present
        return AdaptiveEvent(
            flag0,
            auth_type,
            type_front,
            event_type,
            channel,
            logUid,
            partnerName,
            sdkVersion,
            clientId,
            event_category,
            eventName,
        )
    }

    /**
     * AdaptiveEvent takes no type parameters, so there are no type argument serializers.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return emptyArray()
    }

    override fun serialize(
        encoder: Encoder,
        obj: AdaptiveEvent
    ) {
        // Elements 0 to 2 are always written, from authType, typeFront and eventType.
        val auth_type = obj.authType
        val descriptor0 = descriptor
        val compositeEncoder = encoder.beginStructure(descriptor0)
        compositeEncoder.encodeStringElement(descriptor0, 0, auth_type)
        compositeEncoder.encodeStringElement(descriptor0, 1, obj.typeFront)
        compositeEncoder.encodeStringElement(descriptor0, 2, obj.eventType)
        // Elements 3 to 7 are written when the format asks for defaults or the value is non-null;
        // otherwise a null is left out of the output.
        if (compositeEncoder.shouldEncodeElementDefault(
                descriptor0,
                3
            ) || obj.channel != null
        ) {
            compositeEncoder.encodeNullableSerializableElement(
                descriptor0,
                3,
                String.serializer(),
                obj.channel
            )
        }
        if (compositeEncoder.shouldEncodeElementDefault(
                descriptor0,
                4
            ) || obj.logUid != null
        ) {
            compositeEncoder.encodeNullableSerializableElement(
                descriptor0,
                4,
                String.serializer(),
                obj.logUid
            )
        }
        if (compositeEncoder.shouldEncodeElementDefault(
                descriptor0,
                5
            ) || obj.partnerName != null
        ) {
            compositeEncoder.encodeNullableSerializableElement(
                descriptor0,
                5,
                String.serializer(),
                obj.partnerName
            )
        }
        if (compositeEncoder.shouldEncodeElementDefault(
                descriptor0,
                6
            ) || obj.sdkVersion != null
        ) {
            compositeEncoder.encodeNullableSerializableElement(
                descriptor0,
                6,
                String.serializer(),
                obj.sdkVersion
            )
        }
        if (compositeEncoder.shouldEncodeElementDefault(
                descriptor0,
                7
            ) || obj.clientId != null
        ) {
            compositeEncoder.encodeNullableSerializableElement(
                descriptor0,
                7,
                String.serializer(),
                obj.clientId
            )
        }
        // Element 8 is written unconditionally, so eventCategory appears even when it is null.
        compositeEncoder.encodeNullableSerializableElement(
            descriptor0,
            8,
            String.serializer(),
            obj.eventCategory
        )
        // Element 9 takes its value from eventSource and is left out when it equals
        // "SID_ELK_Adaptive", unless the format asks for defaults.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor0, 9) || (obj.eventSource != "SID_ELK_Adaptive")) {
            compositeEncoder.encodeStringElement(descriptor0, 9, obj.eventSource)
        }
        compositeEncoder.endStructure(descriptor0)
    }
}

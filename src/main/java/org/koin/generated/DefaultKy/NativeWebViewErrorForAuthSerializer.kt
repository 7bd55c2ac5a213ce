/*
 * Serializes and deserializes NativeWebViewErrorForAuth with kotlinx.serialization through a
 * descriptor of ten string elements under a fixed serial name. Decoding reads elements in whatever
 * order the decoder reports them, keeps each value in a local and sets one bit per index in a
 * mask, then hands the mask and all values to the constructor. Encoding walks indices 0 to 9 in
 * order, skipping elements 2–6 when null and element 9 when it equals a fixed string, unless the
 * encoder asks for defaults. The element indices tie descriptor, childSerializers, deserialize and
 * serialize together, so all four must change in step.
 */
package org.koin.generated.DefaultKy

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object NativeWebViewErrorForAuthSerializer : GeneratedSerializer<NativeWebViewErrorForAuth> {

    override val descriptor: SerialDescriptor

    init {
        // The last argument, 10, is the element count; it must match the number of addElement
        // calls below and the length of the childSerializers array.
        val serialDescriptor = PluginGeneratedSerialDescriptor("sid.sdk.global.analytics.models.AnalyticModels.NativeWebViewErrorForAuth", this, 10)

        // The boolean marks an element as optional, so it may be absent from input; only
        // event_type (index 7) is required.
        serialDescriptor.addElement("auth_type", true)
        serialDescriptor.addElement("type_front", true)
        serialDescriptor.addElement("channel", true)
        serialDescriptor.addElement("partnerName", true)
        serialDescriptor.addElement("sdkVersion", true)
        serialDescriptor.addElement("clientId", true)
        serialDescriptor.addElement("final_event", true)
        serialDescriptor.addElement("event_type", false)
        serialDescriptor.addElement("event_category", true)
        serialDescriptor.addElement("eventName", true)

        this.descriptor = serialDescriptor
    }

    /**
     * One serializer per element index: the nullable entries match the elements read with
     * decodeNullableSerializableElement, the plain ones those read with decodeStringElement.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val stringSerializer = String.serializer()

        return arrayOf<KSerializer<*>>(
            stringSerializer,
            stringSerializer,
            stringSerializer.nullable,
            stringSerializer.nullable,
            stringSerializer.nullable,
            stringSerializer.nullable,
            stringSerializer.nullable,
            stringSerializer,
            stringSerializer.nullable,
            stringSerializer
        )
    }

    override fun deserialize(decoder: Decoder): NativeWebViewErrorForAuth {
        val beginStructure = decoder.beginStructure(descriptor)

        var authType: String? = null
        var typeFront: String? = null
        var channel: String? = null
        var partnerName: String? = null
        var sdkVersion: String? = null
        var clientId: String? = null
        var finalEvent: String? = null
        var eventType: String? = null
        var eventCategory: String? = null
        // Holds element 9, whose serial name is eventName.
        var errorDescription: String? = null
        // Bit mask of the fields that were present in the input
        var seen = 0
        // Cleared when decodeElementIndex returns -1, meaning no elements remain.
        var forAuth = true

        while (forAuth) {
            val decodeElementIndex = beginStructure.decodeElementIndex(descriptor)

            // Each branch sets bit 1 shl index, so index 4 sets 0x10 and all ten elements together
            // give 0x3FF.
            when (decodeElementIndex) {
                -1 -> forAuth = false

                0 -> {
                    authType = beginStructure.decodeStringElement(descriptor, 0)
                    seen = seen or 0x1
                }

                1 -> {
                    typeFront = beginStructure.decodeStringElement(descriptor, 1)
                    seen = seen or 0x2
                }

                2 -> {
                    // The String serializer does not merge with the previous value, so a repeated
                    // key keeps the last one read.
                    channel = beginStructure.decodeNullableSerializableElement(descriptor, 2, String.serializer(), channel)
                    seen = seen or 0x4
                }

                3 -> {
                    partnerName = beginStructure.decodeNullableSerializableElement(descriptor, 3, String.serializer(), partnerName)
                    seen = seen or 0x8
                }

                4 -> {
                    sdkVersion = beginStructure.decodeNullableSerializableElement(descriptor, 4, String.serializer(), sdkVersion)
                    seen = seen or 0x10
                }

                5 -> {
                    clientId = beginStructure.decodeNullableSerializableElement(descriptor, 5, String.serializer(), clientId)
                    seen = seen or 0x20
                }

                6 -> {
                    finalEvent = beginStructure.decodeNullableSerializableElement(descriptor, 6, String.serializer(), finalEvent)
                    seen = seen or 0x40
                }

                7 -> {
                    eventType = beginStructure.decodeStringElement(descriptor, 7)
                    seen = seen or 0x80
                }

                8 -> {
                    eventCategory = beginStructure.decodeNullableSerializableElement(descriptor, 8, String.serializer(), eventCategory)
                    seen = seen or 0x100
                }

                9 -> {
                    errorDescription = beginStructure.decodeStringElement(descriptor, 9)
                    seen = seen or 0x200
                }

                else -> throw UnknownFieldException(decodeElementIndex)
            }
        }

        // Closes the structure opened above; it runs only after the loop has consumed every
        // element.
        beginStructure.endStructure(descriptor)

        // seen is passed first so the constructor receives which of the ten elements were actually
        // read.
        val list = NativeWebViewErrorForAuth(
            seen,
            authType,
            typeFront,
            channel,
            partnerName,
            sdkVersion,
            clientId,
            finalEvent,
            eventType,
            eventCategory,
            errorDescription
        )

        return list
    }

    override fun serialize(encoder: Encoder, value: NativeWebViewErrorForAuth) {
        val result = encoder.beginStructure(descriptor)

        // authType and typeFront are always written, even though the descriptor marks them
        // optional.
        result.encodeStringElement(descriptor, 0, value.authType)
        result.encodeStringElement(descriptor, 1, value.typeFront)

        // With default encoder settings a null channel is omitted; the same rule applies to
        // elements 3 to 6.
        if (result.shouldEncodeElementDefault(descriptor, 2) || value.channel != null) {
            result.encodeNullableSerializableElement(descriptor, 2, String.serializer(), value.channel)
        }

        if (result.shouldEncodeElementDefault(descriptor, 3) || value.partnerName != null) {
            result.encodeNullableSerializableElement(descriptor, 3, String.serializer(), value.partnerName)
        }

        if (result.shouldEncodeElementDefault(descriptor, 4) || value.sdkVersion != null) {
            result.encodeNullableSerializableElement(descriptor, 4, String.serializer(), value.sdkVersion)
        }

        if (result.shouldEncodeElementDefault(descriptor, 5) || value.clientId != null) {
            result.encodeNullableSerializableElement(descriptor, 5, String.serializer(), value.clientId)
        }

        if (result.shouldEncodeElementDefault(descriptor, 6) || value.finalEvent != null) {
            result.encodeNullableSerializableElement(descriptor, 6, String.serializer(), value.finalEvent)
        }

        // event_type, the one required element, is written unconditionally.
        result.encodeStringElement(descriptor, 7, value.eventType)

        // Unlike elements 2–6, event_category is written even when null, with no default check.
        result.encodeNullableSerializableElement(descriptor, 8, String.serializer(), value.eventCategory)

        // errorDescription is omitted only when it equals "SID_Auth native error" and defaults are
        // not requested; any other value is written under eventName.
        if (result.shouldEncodeElementDefault(descriptor, 9) || value.errorDescription != "SID_Auth native error") {
            result.encodeStringElement(descriptor, 9, value.errorDescription)
        }

        result.endStructure(descriptor)
    }

    /**
     * NativeWebViewErrorForAuth has no type parameters, so there are no serializers to return.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return emptyArray()
    }
}

/*
 * Converts App2AppDialogModel to and from any kotlinx.serialization format, under the serial name
 * given in the descriptor. The descriptor fixes the order of the eleven elements. That order gives
 * the indices that childSerializers, deserialize and serialize all use, so the three must change
 * together. Decoding reads elements in whatever order the format reports them, records which ones
 * arrived in a bit mask, and passes that mask to the model's constructor with the values. Encoding
 * always writes the three leading strings and skips null nullable elements unless the format asks
 * for defaults.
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

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object App2AppDialogModelSerializer : GeneratedSerializer<App2AppDialogModel> {

    /**
     * An element's position here is its index everywhere else, from auth_type at 0 to eventName at
     * 10. Only event_type is marked required. Indices 3 to 9 accept null, while 0, 1, 2 and 10 are
     * non-null strings.
     */
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("sid.sdk.global.analytics.models.AnalyticModels.App2AppDialogModel") {
            element("auth_type", String.serializer().descriptor, isOptional = true)
            element("type_front", String.serializer().descriptor, isOptional = true)
            element("event_type", String.serializer().descriptor, isOptional = false)
            element("channel", String.serializer().nullable.descriptor, isOptional = true)
            element("logUid", String.serializer().nullable.descriptor, isOptional = true)
            element("partnerName", String.serializer().nullable.descriptor, isOptional = true)
            element("sdkVersion", String.serializer().nullable.descriptor, isOptional = true)
            element("clientId", String.serializer().nullable.descriptor, isOptional = true)
            element("value", String.serializer().nullable.descriptor, isOptional = true)
            element("event_category", String.serializer().nullable.descriptor, isOptional = true)
            element("eventName", String.serializer().descriptor, isOptional = true)
        }

    /**
     * Returns one serializer per element in descriptor order, so entry i must describe element i.
     * The nullable wrappers line up with indices 3 to 9.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val string = String.serializer()
        return arrayOf(
            string,
            string,
            string,
            string.nullable,
            string.nullable,
            string.nullable,
            string.nullable,
            string.nullable,
            string.nullable,
            string.nullable,
            string
        )
    }

    override fun deserialize(decoder: Decoder): App2AppDialogModel {
        val descriptor = this.descriptor
        val composite = decoder.beginStructure(descriptor)
        var eventCategory: String? = null
        var authType: String? = null
        var typeFront: String? = null
        var eventType: String? = null
        var channel: String? = null
        var logUid: String? = null
        var partnerName: String? = null
        var sdkVersion: String? = null
        var clientId: String? = null
        var value: String? = null
        var eventName: String? = null
        var reading = true
        // Bit mask of the elements present in the input
        var mask = 0
        // Loops until the decoder returns DECODE_DONE. Bit i marks index i: input holding only
        // event_type and eventName ends with mask 0x4 or 0x400 = 0x404. A key seen twice is
        // decoded again and the later value wins. Any index outside 0 to 10 throws
        // UnknownFieldException.
        while (reading) {
            when (val index = composite.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> reading = false
                0 -> {
                    authType = composite.decodeStringElement(descriptor, 0)
                    mask = mask or 0x1
                }
                1 -> {
                    typeFront = composite.decodeStringElement(descriptor, 1)
                    mask = mask or 0x2
                }
                2 -> {
                    eventType = composite.decodeStringElement(descriptor, 2)
                    mask = mask or 0x4
                }
                3 -> {
                    channel = composite.decodeNullableSerializableElement(descriptor, 3, String.serializer(), channel)
                    mask = mask or 0x8
                }
                4 -> {
                    logUid = composite.decodeNullableSerializableElement(descriptor, 4, String.serializer(), logUid)
                    mask = mask or 0x10
                }
                5 -> {
                    partnerName = composite.decodeNullableSerializableElement(descriptor, 5, String.serializer(), partnerName)
                    mask = mask or 0x20
                }
                6 -> {
                    sdkVersion = composite.decodeNullableSerializableElement(descriptor, 6, String.serializer(), sdkVersion)
                    mask = mask or 0x40
                }
                7 -> {
                    clientId = composite.decodeNullableSerializableElement(descriptor, 7, String.serializer(), clientId)
                    mask = mask or 0x80
                }
                8 -> {
                    value = composite.decodeNullableSerializableElement(descriptor, 8, String.serializer(), value)
                    mask = mask or 0x100
                }
                9 -> {
                    eventCategory = composite.decodeNullableSerializableElement(descriptor, 9, String.serializer(), eventCategory)
                    mask = mask or 0x200
                }
                10 -> {
                    eventName = composite.decodeStringElement(descriptor, 10)
                    mask = mask or 0x400
                }
                else -> throw UnknownFieldException(index)
            }
        }
        // Closes the structure opened by beginStructure before the model is built from the
        // collected values.
        composite.endStructure(descriptor)
        // After the mask, the arguments follow element index order, and any element missing from
        // the input is passed as null.
        return App2AppDialogModel(
            mask,
            authType,
            typeFront,
            eventType,
            channel,
            logUid,
            partnerName,
            sdkVersion,
            clientId,
            value,
            eventCategory,
            eventName
        )
    }

    override fun serialize(encoder: Encoder, value: App2AppDialogModel) {
        val descriptor = this.descriptor
        val composite = encoder.beginStructure(descriptor)
        // Indices 0 to 2 are written on every call, whatever their content.
        composite.encodeStringElement(descriptor, 0, value.authType)
        composite.encodeStringElement(descriptor, 1, value.typeFront)
        composite.encodeStringElement(descriptor, 2, value.eventType)
        // Each nullable element from 3 to 8 is skipped when null, unless the format is set to
        // encode defaults; a non-null value is always written.
        if (composite.shouldEncodeElementDefault(descriptor, 3) || value.channel != null) {
            composite.encodeNullableSerializableElement(descriptor, 3, String.serializer(), value.channel)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 4) || value.logUid != null) {
            composite.encodeNullableSerializableElement(descriptor, 4, String.serializer(), value.logUid)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 5) || value.partnerName != null) {
            composite.encodeNullableSerializableElement(descriptor, 5, String.serializer(), value.partnerName)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 6) || value.sdkVersion != null) {
            composite.encodeNullableSerializableElement(descriptor, 6, String.serializer(), value.sdkVersion)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 7) || value.clientId != null) {
            composite.encodeNullableSerializableElement(descriptor, 7, String.serializer(), value.clientId)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 8) || value.value != null) {
            composite.encodeNullableSerializableElement(descriptor, 8, String.serializer(), value.value)
        }
        // eventCategory is written on every call, null included, with no default check.
        composite.encodeNullableSerializableElement(descriptor, 9, String.serializer(), value.eventCategory)
        // Index 10 takes its value from getToken() and is left out when that equals the literal
        // shown. Decoding such output leaves bit 0x400 clear in the mask.
        if (composite.shouldEncodeElementDefault(descriptor, 10) || value.getToken() != "SID Auth Popup") {
            composite.encodeStringElement(descriptor, 10, value.getToken())
        }
        composite.endStructure(descriptor)
    }
}

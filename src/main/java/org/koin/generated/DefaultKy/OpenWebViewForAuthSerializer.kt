/*
 * Reads and writes an OpenWebViewForAuth analytics event as a ten-element structure with
 * kotlinx.serialization. The descriptor fixes each element's index and wire name, and
 * childSerializers gives each index its serializer. deserialize and serialize address elements by
 * those same indices, so all four must stay aligned when an element is added, removed or
 * reordered. Decoding gathers values into locals plus a bit mask and builds the object at the end.
 * Encoding writes elements in index order and omits several of them when they hold their default.
 */
package org.koin.generated.DefaultKy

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

object OpenWebViewForAuthSerializer : GeneratedSerializer<OpenWebViewForAuth> {
    /**
     * Every element is marked optional, so input may lack any of them; the order of the addElement
     * calls sets the indices 0 to 9 used below.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "sid.sdk.global.analytics.models.AnalyticModels.OpenWebViewForAuth", this, 10
    ).apply {
        addElement("auth_type", isOptional = true)
        addElement("type_front", isOptional = true)
        addElement("channel", isOptional = true)
        addElement("logUid", isOptional = true)
        addElement("partnerName", isOptional = true)
        addElement("sdkVersion", isOptional = true)
        addElement("clientId", isOptional = true)
        addElement("is_default_color", isOptional = true)
        addElement("event_category", isOptional = true)
        addElement("eventName", isOptional = true)
    }

    /**
     * Indices 0, 1 and 9 get the plain String serializer and the rest get its nullable form. This
     * matches which elements deserialize reads with decodeStringElement and which with
     * decodeNullableSerializableElement.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val string = String.serializer()
        return arrayOf(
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

    /**
     * Loops over the element indices in whatever order the decoder reports them, until
     * DECODE_DONE. Each read stores the value in its local and sets that index's bit in seen.
     */
    override fun deserialize(decoder: Decoder): OpenWebViewForAuth {
        val dec = decoder.beginStructure(descriptor)
        var authType: String? = null
        var typeFront: String? = null
        var channel: String? = null
        var logUid: String? = null
        var partnerName: String? = null
        var sdkVersion: String? = null
        var clientId: String? = null
        var isDefaultColor: String? = null
        var eventCategory: String? = null
        var eventName: String? = null
        // Bit mask of the elements read; missing ones take their defaults in the constructor
        var seen = 0
        loop@ while (true) {
            // An index outside 0..9 ends decoding with UnknownFieldException before endStructure
            // is reached.
            when (val i = dec.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break@loop
                0 -> {
                    authType = dec.decodeStringElement(descriptor, 0)
                    seen = seen or 0x1
                }
                1 -> {
                    typeFront = dec.decodeStringElement(descriptor, 1)
                    seen = seen or 0x2
                }
                2 -> {
                    // The local's current value is handed over as the previous value; on a first
                    // read it is still null.
                    channel = dec.decodeNullableSerializableElement(descriptor, 2, String.serializer(), channel)
                    seen = seen or 0x4
                }
                3 -> {
                    logUid = dec.decodeNullableSerializableElement(descriptor, 3, String.serializer(), logUid)
                    seen = seen or 0x8
                }
                4 -> {
                    partnerName = dec.decodeNullableSerializableElement(descriptor, 4, String.serializer(), partnerName)
                    seen = seen or 0x10
                }
                5 -> {
                    sdkVersion = dec.decodeNullableSerializableElement(descriptor, 5, String.serializer(), sdkVersion)
                    seen = seen or 0x20
                }
                6 -> {
                    clientId = dec.decodeNullableSerializableElement(descriptor, 6, String.serializer(), clientId)
                    seen = seen or 0x40
                }
                7 -> {
                    isDefaultColor = dec.decodeNullableSerializableElement(descriptor, 7, String.serializer(), isDefaultColor)
                    seen = seen or 0x80
                }
                8 -> {
                    eventCategory = dec.decodeNullableSerializableElement(descriptor, 8, String.serializer(), eventCategory)
                    seen = seen or 0x100
                }
                9 -> {
                    eventName = dec.decodeStringElement(descriptor, 9)
                    seen = seen or 0x200
                }
                else -> throw UnknownFieldException(i)
            }
        }
        // Closes the structure opened by beginStructure; it runs only after DECODE_DONE.
        dec.endStructure(descriptor)
        // The mask goes first. For input holding only auth_type and eventName, seen ends as 0x1 or
        // 0x200 = 0x201, and the other eight locals are passed as null.
        return OpenWebViewForAuth(
            seen,
            authType,
            typeFront,
            channel,
            logUid,
            partnerName,
            sdkVersion,
            clientId,
            isDefaultColor,
            eventCategory,
            eventName
        )
    }

    /**
     * auth_type and type_front are written every time, with no default check.
     */
    override fun serialize(encoder: Encoder, value: OpenWebViewForAuth) {
        val enc = encoder.beginStructure(descriptor)
        enc.encodeStringElement(descriptor, 0, value.authType)
        enc.encodeStringElement(descriptor, 1, value.typeFront)
        // Elements 2 to 7 are skipped when null unless the encoder asks for defaults, such as Json
        // with encodeDefaults set, so a null channel usually leaves no key at all.
        if (enc.shouldEncodeElementDefault(descriptor, 2) || value.channel != null) {
            enc.encodeNullableSerializableElement(descriptor, 2, String.serializer(), value.channel)
        }
        if (enc.shouldEncodeElementDefault(descriptor, 3) || value.logUid != null) {
            enc.encodeNullableSerializableElement(descriptor, 3, String.serializer(), value.logUid)
        }
        if (enc.shouldEncodeElementDefault(descriptor, 4) || value.partnerName != null) {
            enc.encodeNullableSerializableElement(descriptor, 4, String.serializer(), value.partnerName)
        }
        if (enc.shouldEncodeElementDefault(descriptor, 5) || value.sdkVersion != null) {
            enc.encodeNullableSerializableElement(descriptor, 5, String.serializer(), value.sdkVersion)
        }
        if (enc.shouldEncodeElementDefault(descriptor, 6) || value.clientId != null) {
            enc.encodeNullableSerializableElement(descriptor, 6, String.serializer(), value.clientId)
        }
        if (enc.shouldEncodeElementDefault(descriptor, 7) || value.isDefaultColor != null) {
            enc.encodeNullableSerializableElement(descriptor, 7, String.serializer(), value.isDefaultColor)
        }
        // event_category has no such check and is written even when null.
        enc.encodeNullableSerializableElement(descriptor, 8, String.serializer(), value.eventCategory)
        // Index 9 is filled from description and is omitted when it equals the string compared
        // here, unless defaults are requested.
        if (enc.shouldEncodeElementDefault(descriptor, 9) || value.description != "SID_AUTH open browser") {
            enc.encodeStringElement(descriptor, 9, value.description)
        }
        enc.endStructure(descriptor)
    }

    /**
     * The type is not generic, so there are no type-parameter serializers.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}

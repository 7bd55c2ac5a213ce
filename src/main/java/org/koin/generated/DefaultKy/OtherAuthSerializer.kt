/*
 * Reads and writes OtherAuthData through kotlinx.serialization as a structure of eleven string
 * elements. deserialize collects each element into a local by descriptor index and records which
 * indexes arrived in a bit mask, which it hands to the OtherAuthData constructor. serialize writes
 * the elements back in index order and skips most of them when they hold their default. Element
 * positions in descriptor, childSerializers, both index switches and the mask bits must stay
 * aligned, so adding or reordering a field means changing all of them together.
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

// Generated serializer for OtherAuthData
object OtherAuthSerializer : GeneratedSerializer<OtherAuthData> {
    /**
     * The serial name and the element count of 11 must match the addElement calls below, and each
     * element's index is its position in this list.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("sid.sdk.global.analytics.models.AnalyticModels.OtherAuth", this, 11).apply {
            // The second argument marks every element as optional, so input that lacks any key
            // still decodes.
            addElement("sdkVersion", true)
            addElement("clientId", true)
            addElement("partnerName", true)
            addElement("logUid", true)
            addElement("authApp", true)
            addElement("channel", true)
            addElement("authService", true)
            addElement("successAuth", true)
            addElement("isUserNew", true)
            // The wire key here is event_category, while the property and the local use
            // eventCategory.
            addElement("event_category", true)
            addElement("eventName", true)
        }

    /**
     * One serializer per element in descriptor order: the first ten accept null, and only
     * eventName is a plain non-null string.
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
        String.serializer().nullable,
        String.serializer(),
    )

    override fun deserialize(decoder: Decoder): OtherAuthData {
        val dec = decoder.beginStructure(descriptor)
        var sdkVersion: String? = null
        var clientId: String? = null
        var partnerName: String? = null
        var logUid: String? = null
        var authApp: String? = null
        var channel: String? = null
        var authService: String? = null
        var successAuth: String? = null
        var isUserNew: String? = null
        var eventCategory: String? = null
        var eventName: String? = null
        // Bit n is set when element n is read, so input with only clientId and eventName yields
        // 0x2 or 0x400 = 0x402.
        var decodedMask = 0
        var loop = true
        // Elements arrive in whatever order the input has them, and the loop stops when
        // decodeElementIndex returns -1.
        while (loop) {
            val i = dec.decodeElementIndex(descriptor)
            when (i) {
                -1 -> loop = false
                // The current local is passed as the previous value, and the decoded result
                // replaces it.
                0 -> { sdkVersion = dec.decodeNullableSerializableElement(descriptor, 0, String.serializer().nullable, sdkVersion); decodedMask = decodedMask or 0x1 }
                1 -> { clientId = dec.decodeNullableSerializableElement(descriptor, 1, String.serializer().nullable, clientId); decodedMask = decodedMask or 0x2 }
                2 -> { partnerName = dec.decodeNullableSerializableElement(descriptor, 2, String.serializer().nullable, partnerName); decodedMask = decodedMask or 0x4 }
                3 -> { logUid = dec.decodeNullableSerializableElement(descriptor, 3, String.serializer().nullable, logUid); decodedMask = decodedMask or 0x8 }
                4 -> { authApp = dec.decodeNullableSerializableElement(descriptor, 4, String.serializer().nullable, authApp); decodedMask = decodedMask or 0x10 }
                5 -> { channel = dec.decodeNullableSerializableElement(descriptor, 5, String.serializer().nullable, channel); decodedMask = decodedMask or 0x20 }
                6 -> { authService = dec.decodeNullableSerializableElement(descriptor, 6, String.serializer().nullable, authService); decodedMask = decodedMask or 0x40 }
                7 -> { successAuth = dec.decodeNullableSerializableElement(descriptor, 7, String.serializer().nullable, successAuth); decodedMask = decodedMask or 0x80 }
                8 -> { isUserNew = dec.decodeNullableSerializableElement(descriptor, 8, String.serializer().nullable, isUserNew); decodedMask = decodedMask or 0x100 }
                9 -> { eventCategory = dec.decodeNullableSerializableElement(descriptor, 9, String.serializer().nullable, eventCategory); decodedMask = decodedMask or 0x200 }
                // eventName is read as a non-null string, and if its key is absent the local stays
                // null and bit 0x400 stays clear.
                10 -> { eventName = dec.decodeStringElement(descriptor, 10); decodedMask = decodedMask or 0x400 }
                else -> throw UnknownFieldException(i)
            }
        }
        dec.endStructure(descriptor)
        // The mask goes first, followed by the eleven values in descriptor order.
        return OtherAuthData(decodedMask, sdkVersion, clientId, partnerName, logUid, authApp, channel, authService, successAuth, isUserNew, eventCategory, eventName)
    }

    override fun serialize(encoder: Encoder, value: OtherAuthData) {
        val out = encoder.beginStructure(descriptor)
        // Elements 0 to 8 are written only when non-null or when the encoder asks for defaults, so
        // with that request off a null sdkVersion produces no key.
        if (out.shouldEncodeElementDefault(descriptor, 0) || value.sdkVersion != null) out.encodeNullableSerializableElement(descriptor, 0, String.serializer().nullable, value.sdkVersion)
        // The clientId element takes its value from the clientIdValue property.
        if (out.shouldEncodeElementDefault(descriptor, 1) || value.clientIdValue != null) out.encodeNullableSerializableElement(descriptor, 1, String.serializer().nullable, value.clientIdValue)
        if (out.shouldEncodeElementDefault(descriptor, 2) || value.partnerName != null) out.encodeNullableSerializableElement(descriptor, 2, String.serializer().nullable, value.partnerName)
        if (out.shouldEncodeElementDefault(descriptor, 3) || value.logUid != null) out.encodeNullableSerializableElement(descriptor, 3, String.serializer().nullable, value.logUid)
        if (out.shouldEncodeElementDefault(descriptor, 4) || value.authApp != null) out.encodeNullableSerializableElement(descriptor, 4, String.serializer().nullable, value.authApp)
        if (out.shouldEncodeElementDefault(descriptor, 5) || value.channel != null) out.encodeNullableSerializableElement(descriptor, 5, String.serializer().nullable, value.channel)
        if (out.shouldEncodeElementDefault(descriptor, 6) || value.authService != null) out.encodeNullableSerializableElement(descriptor, 6, String.serializer().nullable, value.authService)
        if (out.shouldEncodeElementDefault(descriptor, 7) || value.successAuth != null) out.encodeNullableSerializableElement(descriptor, 7, String.serializer().nullable, value.successAuth)
        if (out.shouldEncodeElementDefault(descriptor, 8) || value.isUserNew != null) out.encodeNullableSerializableElement(descriptor, 8, String.serializer().nullable, value.isUserNew)
        // eventCategory has no default check and is written on every call, as null if unset.
        out.encodeNullableSerializableElement(descriptor, 9, String.serializer().nullable, value.eventCategory)
        // The token is skipped when it equals Other Authorization unless defaults are requested,
        // and any other token is written under eventName.
        if (out.shouldEncodeElementDefault(descriptor, 10) || value.getToken() != "Other Authorization") out.encodeStringElement(descriptor, 10, value.getToken())
        out.endStructure(descriptor)
    }

    /**
     * There are no type parameters, so the array is empty.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}

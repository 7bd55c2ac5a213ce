/*
 * Converts UserInfoEvent values to and from any kotlinx.serialization format through a hand-built
 * descriptor with fifteen elements. The order of the addElement calls fixes each element's index,
 * and the same index is used by childSerializers, by the branches in deserialize and by the encode
 * calls in serialize, so all four must change together. Deserialize gathers fields into locals
 * plus a bit mask of the indices that arrived, then builds UserInfoEvent. Serialize always writes
 * elements 0 to 2 and 13, and writes the others only when they differ from their default or the
 * format asks for defaults.
 */
package org.koin.generated.DefaultKy

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

object UserInfoEventSerializer : GeneratedSerializer<UserInfoEvent> {
    /**
     * Serial name, owner and a capacity of 15, which matches the fifteen addElement calls below.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "sid.sdk.global.analytics.models.AnalyticModels.UserInfoEvent",
        this,
        15
    ).apply {
        // Index equals call position: auth_type is 0, event_type is 2 and eventName is 14; only
        // event_type is marked required.
        addElement("auth_type", isOptional = true)
        addElement("type_front", isOptional = true)
        addElement("event_type", isOptional = false)
        addElement("channel", isOptional = true)
        addElement("logUid", isOptional = true)
        addElement("partnerName", isOptional = true)
        addElement("sdkVersion", isOptional = true)
        addElement("clientId", isOptional = true)
        addElement("widget_content", isOptional = true)
        addElement("widget_name", isOptional = true)
        addElement("widget_type", isOptional = true)
        addElement("avatar", isOptional = true)
        addElement("element_name", isOptional = true)
        addElement("event_category", isOptional = true)
        // Element eventName at index 14 is read into and written from the eventSource field.
        addElement("eventName", isOptional = true)
    }

    /**
     * Serializers in element-index order; indices 0, 1, 2 and 14 are non-null strings, matching
     * the decodeStringElement calls in deserialize, while 3 to 13 accept null.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            StringSerializer,
            StringSerializer,
            StringSerializer,
            StringSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer,
        )
    }

    /**
     * Reads elements in whatever order the decoder reports them and stops at DECODE_DONE; an
     * element that never appears leaves its local at null.
     */
    override fun deserialize(decoder: Decoder): UserInfoEvent {
        val desc = descriptor
        val dec = decoder.beginStructure(desc)

        // Инициализируем переменные
        var authType: String? = null
        var typeFront: String? = null
        var eventType: String? = null
        var channel: String? = null
        var logUid: String? = null
        var partnerName: String? = null
        var sdkVersion: String? = null
        var clientId: String? = null
        var widgetContent: String? = null
        var widgetName: String? = null
        var widgetType: String? = null
        var avatar: String? = null
        var elementName: String? = null
        var eventCategory: String? = null
        var eventSource: String? = null

        // Флаги побитовых масок
        var seenMask = 0

        loop@ while (true) {
            // Any index not handled by a branch, including one outside 0 to 14, ends decoding with
            // UnknownFieldException.
            when (val idx = dec.decodeElementIndex(desc)) {
                CompositeDecoder.DECODE_DONE -> break@loop

                0 -> {
                    authType = dec.decodeStringElement(desc, 0)
                    seenMask = seenMask or 1
                }

                1 -> {
                    typeFront = dec.decodeStringElement(desc, 1)
                    seenMask = seenMask or 2
                }

                2 -> {
                    eventType = dec.decodeStringElement(desc, 2)
                    seenMask = seenMask or 4
                }

                3 -> {
                    // The current local is passed as the previous value; when an index appears
                    // twice, the later value replaces the earlier one.
                    channel = dec.decodeNullableSerializableElement(
                        desc, 3, StringSerializer, channel
                    )
                    seenMask = seenMask or 8
                }

                4 -> {
                    logUid = dec.decodeNullableSerializableElement(
                        desc, 4, StringSerializer, logUid
                    )
                    seenMask = seenMask or 0x10
                }

                5 -> {
                    partnerName = dec.decodeNullableSerializableElement(
                        desc, 5, StringSerializer, partnerName
                    )
                    seenMask = seenMask or 0x20
                }

                6 -> {
                    sdkVersion = dec.decodeNullableSerializableElement(
                        desc, 6, StringSerializer, sdkVersion
                    )
                    seenMask = seenMask or 0x40
                }

                7 -> {
                    clientId = dec.decodeNullableSerializableElement(
                        desc, 7, StringSerializer, clientId
                    )
                    seenMask = seenMask or 0x80
                }

                8 -> {
                    widgetContent = dec.decodeNullableSerializableElement(
                        desc, 8, StringSerializer, widgetContent
                    )
                    seenMask = seenMask or 0x100
                }

                9 -> {
                    widgetName = dec.decodeNullableSerializableElement(
                        desc, 9, StringSerializer, widgetName
                    )
                    seenMask = seenMask or 0x200
                }

                10 -> {
                    widgetType = dec.decodeNullableSerializableElement(
                        desc, 10, StringSerializer, widgetType
                    )
                    seenMask = seenMask or 0x400
                }

                11 -> {
                    avatar = dec.decodeNullableSerializableElement(
                        desc, 11, StringSerializer, avatar
                    )
                    seenMask = seenMask or 0x800
                }

                12 -> {
                    elementName = dec.decodeNullableSerializableElement(
                        desc, 12, StringSerializer, elementName
                    )
                    seenMask = seenMask or 0x1000
                }

                13 -> {
                    eventCategory = dec.decodeNullableSerializableElement(
                        desc, 13, StringSerializer, eventCategory
                    )
                    seenMask = seenMask or 0x2000
                }

                14 -> {
                    eventSource = dec.decodeStringElement(desc, 14)
                    seenMask = seenMask or 0x4000
                }

                else -> throw UnknownFieldException(idx)
            }
        }

        // The structure is closed only after the loop has seen DECODE_DONE.
        dec.endStructure(desc)

        // The mask comes first, followed by the fifteen values in element order, with eventSource
        // last.
        return UserInfoEvent(
            seenMask,
            authType,
            typeFront,
            eventType,
            channel,
            logUid,
            partnerName,
            sdkVersion,
            clientId,
            widgetContent,
            widgetName,
            widgetType,
            avatar,
            elementName,
            eventCategory,
            eventSource,
        )
    }

    /**
     * Writes elements in index order 0 to 14 inside one structure. Optional elements are skipped
     * when they hold their default, unless shouldEncodeElementDefault says the format wants
     * defaults written.
     */
    override fun serialize(encoder: Encoder, value: UserInfoEvent) {
        val desc = descriptor
        val enc = encoder.beginStructure(desc)


        // Indices 0 to 2 are always written as plain strings, even though the descriptor marks 0
        // and 1 as optional.
        enc.encodeStringElement(desc, 0, value.authType)

        enc.encodeStringElement(desc, 1, value.typeFront)

        enc.encodeStringElement(desc, 2, value.eventType)

        // Example: a null channel, with a format that does not encode defaults, leaves index 3 out
        // of the output entirely.
        if (enc.shouldEncodeElementDefault(desc, 3) || value.channel != null)
            enc.encodeNullableSerializableElement(desc, 3, StringSerializer, value.channel)


        if (enc.shouldEncodeElementDefault(desc, 4) || value.logUid != null)
            enc.encodeNullableSerializableElement(desc, 4, StringSerializer, value.logUid)


        if (enc.shouldEncodeElementDefault(desc, 5) || value.partnerName != null)
            enc.encodeNullableSerializableElement(
                desc,
                5,
                StringSerializer,
                value.partnerName
            )

        if (enc.shouldEncodeElementDefault(desc, 6) || value.sdkVersion != null)
            enc.encodeNullableSerializableElement(
                desc,
                6,
                StringSerializer,
                value.sdkVersion
            )

        if (enc.shouldEncodeElementDefault(desc, 7) || value.clientId != null)
            enc.encodeNullableSerializableElement(desc, 7, StringSerializer, value.clientId)

        if (enc.shouldEncodeElementDefault(desc, 8) || value.widgetContent != null)
            enc.encodeNullableSerializableElement(
                desc,
                8,
                StringSerializer,
                value.widgetContent
            )

        if (enc.shouldEncodeElementDefault(desc, 9) || value.widgetName != null)
            enc.encodeNullableSerializableElement(
                desc,
                9,
                StringSerializer,
                value.widgetName
            )

        if (enc.shouldEncodeElementDefault(desc, 10) || value.widgetType != null)
            enc.encodeNullableSerializableElement(
                desc,
                10,
                StringSerializer,
                value.widgetType
            )
        if (enc.shouldEncodeElementDefault(desc, 11) || value.avatar != null)
            enc.encodeNullableSerializableElement(desc, 11, StringSerializer, value.avatar)

        if (enc.shouldEncodeElementDefault(desc, 12) || value.elementName != null)
            enc.encodeNullableSerializableElement(
                desc,
                12,
                StringSerializer,
                value.elementName
            )

        // eventCategory is written on every call, as an explicit null when it is null, with no
        // default check.
        enc.encodeNullableSerializableElement(desc, 13, StringSerializer, value.eventCategory)


        // eventSource is left out only when it equals this literal and the format does not request
        // defaults; any other value is written.
        if (enc.shouldEncodeElementDefault(desc, 14) || value.eventSource != "SID_ELK_UserInfo widget")
            enc.encodeStringElement(desc, 14, value.eventSource)

        enc.endStructure(desc)
    }


    /**
     * UserInfoEvent takes no type arguments, so there are no argument serializers to return.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return emptyArray()
    }
}

/*
 * Hand-written kotlinx.serialization serializer for HotKeyEvent, mapping fifteen indexed elements
 * to the event's fields. The descriptor fixes each element's index and wire name, and
 * childSerializers lists the value serializer for each of those indices. serialize writes the
 * first three strings unconditionally and skips most nullable fields when null, unless the format
 * asks to encode defaults. deserialize reads elements in whatever order the decoder reports them,
 * records each arrival in a bitmask, and passes that mask with the collected values to the
 * HotKeyEvent constructor. Descriptor order, childSerializers order, encoder indices and decoder
 * branches must all change together.
 */
package org.koin.generated.DefaultKy

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer

/**
 * GeneratedSerializer is an internal kotlinx API, so the opt-in is required to implement it.
 */
@OptIn(InternalSerializationApi::class)
object HotKeyEventSerializer : GeneratedSerializer<HotKeyEvent> {

    // Дескриптор для сериализатора
    override val descriptor: SerialDescriptor = kotlinx.serialization.descriptors.buildClassSerialDescriptor(
        serialName = "sid.sdk.global.analytics.models.AnalyticModels.HotKeyEvent"
    ) {
        element("auth_type", String.serializer().descriptor, isOptional = true)
        element("type_front", String.serializer().descriptor, isOptional = true)
        // event_type is the one element declared required, so a decoder can reject input that
        // lacks it.
        element("event_type", String.serializer().descriptor, isOptional = false)
        element("channel", String.serializer().nullable.descriptor, isOptional = true)
        element("logUid", String.serializer().nullable.descriptor, isOptional = true)
        element("partnerName", String.serializer().nullable.descriptor, isOptional = true)
        element("sdkVersion", String.serializer().nullable.descriptor, isOptional = true)
        element("clientId", String.serializer().nullable.descriptor, isOptional = true)
        element("widget_count", String.serializer().nullable.descriptor, isOptional = true)
        element("value", String.serializer().nullable.descriptor, isOptional = true)
        element("widget_number", String.serializer().nullable.descriptor, isOptional = true)
        element("widget_title", String.serializer().nullable.descriptor, isOptional = true)
        element("element_name", String.serializer().nullable.descriptor, isOptional = true)
        element("event_category", String.serializer().nullable.descriptor, isOptional = true)
        // Index 14 is named eventName on the wire, while serialize fills it from
        // value.description.
        element("eventName", String.serializer().descriptor, isOptional = true)
    }

    /**
     * Entry i must be the serializer for descriptor element i: indices 0 to 2 and 14 are non-null
     * strings, 3 to 13 nullable strings.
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
            stringSerializer.nullable,
            stringSerializer.nullable,
            stringSerializer.nullable,
            stringSerializer.nullable,
            stringSerializer
        )
    }

    override fun serialize(encoder: Encoder, value: HotKeyEvent) {
        // Начало сериализации объекта
        encoder.encodeStructure(descriptor) {
            // Indices 0 to 2 are written on every call regardless of their optional flags.
            encodeStringElement(descriptor, 0, value.authType)
            encodeStringElement(descriptor, 1, value.typeFront)
            encodeStringElement(descriptor, 2, value.eventType)

            // Кодируем, если значение не null или нужно кодировать значения по умолчанию
            if (shouldEncodeElementDefault(descriptor, 3) || value.channel != null) {
                encodeNullableSerializableElement(descriptor, 3, String.serializer(), value.channel)
            }
            if (shouldEncodeElementDefault(descriptor, 4) || value.logUid != null) {
                encodeNullableSerializableElement(descriptor, 4, String.serializer(), value.logUid)
            }
            if (shouldEncodeElementDefault(descriptor, 5) || value.partnerName != null) {
                encodeNullableSerializableElement(descriptor, 5, String.serializer(), value.partnerName)
            }
            if (shouldEncodeElementDefault(descriptor, 6) || value.sdkVersion != null) {
                encodeNullableSerializableElement(descriptor, 6, String.serializer(), value.sdkVersion)
            }
            if (shouldEncodeElementDefault(descriptor, 7) || value.clientId != null) {
                encodeNullableSerializableElement(descriptor, 7, String.serializer(), value.clientId)
            }
            if (shouldEncodeElementDefault(descriptor, 8) || value.widgetCount != null) {
                encodeNullableSerializableElement(descriptor, 8, String.serializer(), value.widgetCount)
            }
            if (shouldEncodeElementDefault(descriptor, 9) || value.value != null) {
                encodeNullableSerializableElement(descriptor, 9, String.serializer(), value.value)
            }
            if (shouldEncodeElementDefault(descriptor, 10) || value.widgetNumber != null) {
                encodeNullableSerializableElement(descriptor, 10, String.serializer(), value.widgetNumber)
            }
            if (shouldEncodeElementDefault(descriptor, 11) || value.widgetTitle != null) {
                encodeNullableSerializableElement(descriptor, 11, String.serializer(), value.widgetTitle)
            }
            if (shouldEncodeElementDefault(descriptor, 12) || value.elementName != null) {
                encodeNullableSerializableElement(descriptor, 12, String.serializer(), value.elementName)
            }
            // eventCategory has no default check, so it is written on every call, null included.
            encodeNullableSerializableElement(descriptor, 13, String.serializer(), value.eventCategory)
            // Compared with a literal so a description equal to that string is dropped unless
            // defaults are encoded, for example "SID_ELK_HotKeys widget" is skipped but any other
            // text is written.
            if (shouldEncodeElementDefault(descriptor, 14) || value.description != "SID_ELK_HotKeys widget") {
                encodeStringElement(descriptor, 14, value.description)
            }
        }
    }

    /**
     * Absent elements stay null here; decoding never throws for a missing key itself.
     */
    override fun deserialize(decoder: Decoder): HotKeyEvent {
        // Начало десериализации объекта
        return decoder.decodeStructure(descriptor) {
            var authType: String? = null
            var typeFront: String? = null
            var eventType: String? = null
            var channel: String? = null
            var logUid: String? = null
            var partnerName: String? = null
            var sdkVersion: String? = null
            var clientId: String? = null
            var widgetCount: String? = null
            var value: String? = null
            var widgetNumber: String? = null
            var widgetTitle: String? = null
            var elementName: String? = null
            var eventCategory: String? = null
            var eventName: String? = null
            // Битовая маска полученных полей
            var seen = 0

            // Декодирование каждой компоненты
            var done = false
            while (!done) {
                // The decoder may return indices in any order and more than once; a repeated key
                // overwrites the earlier value.
                when (val index = decodeElementIndex(descriptor)) {
                    // DECODE_DONE ends the loop once the structure has no more elements.
                    CompositeDecoder.DECODE_DONE -> done = true
                    0 -> {
                        authType = decodeStringElement(descriptor, 0)
                        seen = seen or 0x1
                    }
                    1 -> {
                        typeFront = decodeStringElement(descriptor, 1)
                        seen = seen or 0x2
                    }
                    2 -> {
                        eventType = decodeStringElement(descriptor, 2)
                        seen = seen or 0x4
                    }
                    3 -> {
                        // The current value is passed as the previous value, so a repeated key
                        // replaces it.
                        channel = decodeNullableSerializableElement(descriptor, 3, String.serializer(), channel)
                        seen = seen or 0x8
                    }
                    4 -> {
                        logUid = decodeNullableSerializableElement(descriptor, 4, String.serializer(), logUid)
                        seen = seen or 0x10
                    }
                    5 -> {
                        partnerName = decodeNullableSerializableElement(descriptor, 5, String.serializer(), partnerName)
                        seen = seen or 0x20
                    }
                    6 -> {
                        sdkVersion = decodeNullableSerializableElement(descriptor, 6, String.serializer(), sdkVersion)
                        seen = seen or 0x40
                    }
                    7 -> {
                        clientId = decodeNullableSerializableElement(descriptor, 7, String.serializer(), clientId)
                        seen = seen or 0x80
                    }
                    8 -> {
                        widgetCount = decodeNullableSerializableElement(descriptor, 8, String.serializer(), widgetCount)
                        seen = seen or 0x100
                    }
                    9 -> {
                        value = decodeNullableSerializableElement(descriptor, 9, String.serializer(), value)
                        seen = seen or 0x200
                    }
                    10 -> {
                        widgetNumber = decodeNullableSerializableElement(descriptor, 10, String.serializer(), widgetNumber)
                        seen = seen or 0x400
                    }
                    11 -> {
                        widgetTitle = decodeNullableSerializableElement(descriptor, 11, String.serializer(), widgetTitle)
                        seen = seen or 0x800
                    }
                    12 -> {
                        elementName = decodeNullableSerializableElement(descriptor, 12, String.serializer(), elementName)
                        seen = seen or 0x1000
                    }
                    13 -> {
                        eventCategory = decodeNullableSerializableElement(descriptor, 13, String.serializer(), eventCategory)
                        seen = seen or 0x2000
                    }
                    14 -> {
                        // Element 14 is decoded as a non-null string, so a JSON null here fails.
                        eventName = decodeStringElement(descriptor, 14)
                        seen = seen or 0x4000
                    }
                    else -> throw SerializationException("Unknown index $index")
                }
            }

            // Возвращаем результат десериализации через конструктор класса с маской полученных полей
            HotKeyEvent(
                seen,
                authType,
                typeFront,
                eventType,
                channel,
                logUid,
                partnerName,
                sdkVersion,
                clientId,
                widgetCount,
                value,
                widgetNumber,
                widgetTitle,
                elementName,
                eventCategory,
                eventName
            )
        }
    }

    /**
     * HotKeyEvent has no type parameters, so there is nothing to return.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}

/*
 * Converts ELKRoot to and from any kotlinx.serialization format through a descriptor of 13 indexed
 * elements. childSerializers, deserialize and serialize all use the same index order, so an
 * element must be moved in all three together. deserialize reads elements in whatever order the
 * decoder reports them and records which ones it saw in a bitmask. serialize leaves out an
 * optional element whose value equals its default unless the encoder asks for defaults. rootType
 * is the only element the descriptor marks as required, and it is always written.
 */
package org.koin.generated.DefaultKy

import app.crash.ThrowHelper
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object ELKRootSerializer : GeneratedSerializer<ELKRoot> {
    /**
     * The second argument of addElement is isOptional. Only rootType, at index 7, is false, so the
     * descriptor reports it as required. The element count of 13 must match the number of
     * addElement calls.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("sid.sdk.ui.models.root.ELKRoot", this, 13).apply {
            addElement("partnerProperty", true)
            addElement("versionPart", true)
            addElement("load", true)
            addElement("loadLite", true)
            addElement("widgetName", true)
            addElement("isLiteELK", true)
            addElement("widgets", true)
            addElement("rootType", false)
            addElement("type", true)
            addElement("statusAnalytic", true)
            addElement("widgetTypeAnalytic", true)
            addElement("widgetNameAnalytic", true)
            addElement("avatarAnalytic", true)
        }

    /**
     * All the aliases point to one nullable String serializer. Element 8 alone uses the non-null
     * String serializer, element 5 uses the Boolean serializer, and elements 6 and 7 reuse
     * ELKRoot's own child serializers.
     */
    public override fun childSerializers(): Array<KSerializer<*>> {
        val rt = ELKRoot.childSerializers
        val ns = String.serializer().nullable
        val vk = ns
        val wn = ns
        val yk = ns
        val rootType = ns
        val nns = rootType
        val nnns = rootType
        val s = String.serializer()

        // 0 - partnerProperty nullable<ELKRootWidgetSerializer>
        // 1 - versionPart
        // 2 - load
        // 3 - loadLite
        // 4 - widgetName
        // 5 - isLiteELK
        // 6 - widgets
        // 7 - rootType
        // 8 - type
        // 9 - statusAnalytic
        // 10 - widgetTypeAnalytic
        // 11 - widgetNameAnalytic
        // 12 - avatarAnalytic
        return arrayOf(ELKRootWidgetSerializer.nullable, vk, wn, yk, nns, Boolean.serializer(), rt[6], rt[7], s, nnns, nnns, nnns, nnns)
    }

    /**
     * Each local starts at a placeholder and keeps it if its element never arrives. Elements that
     * appear more than once are decoded again, and the nullable reads receive the previous value
     * as the old value.
     */
    override public fun deserialize(decoder: Decoder) : ELKRoot {

        val descriptor = descriptor
        val b = decoder.beginStructure(descriptor)
        val rt = ELKRoot.childSerializers
        var partnerProperty: PartnerProperty? = null
        var versionPart: String? = null
        var load: String? = null
        var loadLite: String? = null
        var widgetName: String? = null
        var isLiteELK = false
        var widgets: List<*>? = null
        var rootType: ScreenKind? = null
        var type: String? = null
        var statusAnalytic: String? = null
        var widgetTypeAnalytic: String? = null
        var widgetNameAnalytic: String? = null
        var avatarAnalytic: String? = null
        // bit n is set once element n has been read
        var mask = 0
        var hasMore = true

        while(hasMore) {
            // decodeElementIndex returns -1 when the structure has no more elements, which ends
            // the loop.
            val index = b.decodeElementIndex(descriptor)
            when(index) {
                (-1) -> {
                    hasMore = false
                }

                0 -> {
                    partnerProperty = b.decodeNullableSerializableElement(
                        descriptor, 0, ELKRootWidgetSerializer, partnerProperty
                    )
                    mask = mask or 0x1
                }

                1 -> {
                    versionPart = b.decodeNullableSerializableElement(
                        descriptor,
                        index,
                        String.serializer(),
                        versionPart
                    )
                    mask = mask or 0x2
                }

                2 -> {
                    load = b.decodeNullableSerializableElement(
                        descriptor,
                        index,
                        String.serializer(),
                        load
                    )
                    mask = mask or 0x4
                }

                3 -> {
                    loadLite = b.decodeNullableSerializableElement(
                        descriptor,
                        index,
                        String.serializer(),
                        loadLite
                    )
                    mask = mask or 0x8
                }

                4 -> {
                    widgetName = b.decodeNullableSerializableElement(
                        descriptor,
                        index,
                        String.serializer(),
                        widgetName
                    )
                    mask = mask or 0x10
                }

                5 -> {
                    // A plain Boolean read, so this element cannot be null.
                    isLiteELK = b.decodeBooleanElement(descriptor, 5)
                    mask = mask or 0x20
                }

                6 -> {
                    widgets = b.decodeSerializableElement(descriptor, 6, rt[6], widgets) as List<*>?
                    mask = mask or 0x40
                }

                7 -> {
                    // The result is cast to a non-null ScreenKind, so an explicit null here throws
                    // a cast exception.
                    rootType = b.decodeSerializableElement(descriptor, 7, rt[7], rootType) as ScreenKind
                    mask = mask or 0x80
                }

                8 -> {
                    // A non-null string read, matching the plain String serializer at index 8 in
                    // childSerializers.
                    type = b.decodeStringElement(descriptor, 8)
                    mask = mask or 0x100
                }

                9 -> {
                    statusAnalytic = b.decodeNullableSerializableElement(descriptor, 9, String.serializer(), statusAnalytic)
                    mask = mask or 0x200
                }

                10 -> {
                    widgetTypeAnalytic = b.decodeNullableSerializableElement(descriptor, 10, String.serializer(), widgetTypeAnalytic)
                    mask = mask or 0x400
                }

                11 -> {
                    widgetNameAnalytic = b.decodeNullableSerializableElement(descriptor, 11, String.serializer(), widgetNameAnalytic)
                    mask = mask or 0x800
                }

                12 -> {
                    avatarAnalytic = b.decodeNullableSerializableElement(descriptor, 12, String.serializer(), avatarAnalytic)
                    mask = mask or 0x1000
                }

                else -> ThrowHelper.throwUnknownField(index)
            }
        }
        // endStructure runs only after the loop has seen -1. An unknown index has already thrown
        // through ThrowHelper.throwUnknownField.
        b.endStructure(descriptor)

        // mask is passed as the constructor's first argument. Example: input holding only rootType
        // and type gives mask 0x80 or 0x100 = 0x180, with every other argument left at its
        // placeholder.
        return ELKRoot(
            mask,
            partnerProperty,
            versionPart,
            load,
            loadLite,
            widgetName,
            isLiteELK,
            widgets,
            rootType,
            type,
            statusAnalytic,
            widgetTypeAnalytic,
            widgetNameAnalytic,
            avatarAnalytic
        )
    }

    /**
     * Each optional element is written only when shouldEncodeElementDefault is true or the value
     * differs from the default tested here: null for the strings and partnerProperty, false for
     * isLiteELK, an empty list for widgets, and "Root" for type.
     */
    @Suppress("UNCHECKED_CAST")
    override public fun serialize(encoder: Encoder, value: ELKRoot) {
        val descriptor = descriptor
        val b = encoder.beginStructure(descriptor)
        val rt = ELKRoot.childSerializers

        // Example: with defaults not requested, a null partnerProperty writes nothing, and a
        // non-null one is written through ELKRootWidgetSerializer.
        if (b.shouldEncodeElementDefault(descriptor, 0) || value.partnerProperty != null) {
            b.encodeNullableSerializableElement(descriptor, 0, ELKRootWidgetSerializer, value.partnerProperty)
        }
        if (b.shouldEncodeElementDefault(descriptor, 1) || value.versionPart != null) {
            b.encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.versionPart)
        }
        if (b.shouldEncodeElementDefault(descriptor, 2) || value.load != null) {
            b.encodeNullableSerializableElement(descriptor, 2, String.serializer(), value.load)
        }
        if (b.shouldEncodeElementDefault(descriptor, 3) || value.loadLite != null) {
            b.encodeNullableSerializableElement(descriptor, 3, String.serializer(), value.loadLite)
        }
        if (b.shouldEncodeElementDefault(descriptor, 4) || value.widgetName != null) {
            b.encodeNullableSerializableElement(descriptor, 4, String.serializer(), value.widgetName)
        }
        if (b.shouldEncodeElementDefault(descriptor, 5) || value.isLiteELK) {
            b.encodeBooleanElement(descriptor, 5, value.isLiteELK)
        }
        // widgets is compared by equality, so any empty list counts as the default and is left
        // out.
        if (b.shouldEncodeElementDefault(descriptor, 6) || value.widgets != emptyList<Any?>()) {
            b.encodeSerializableElement(descriptor, 6, rt[6] as KSerializer<Any?>, value.widgets)
        }
        // rootType is required and always written
        b.encodeSerializableElement(descriptor, 7, rt[7] as KSerializer<Any?>, value.rootType)
        // Example: type "Root" is left out unless defaults are requested, while "Menu" is always
        // written.
        if (b.shouldEncodeElementDefault(descriptor, 8) || value.type != "Root") {
            b.encodeStringElement(descriptor, 8, value.type)
        }
        if (b.shouldEncodeElementDefault(descriptor, 9) || value.statusAnalytic != null) {
            b.encodeNullableSerializableElement(descriptor, 9, String.serializer(), value.statusAnalytic)
        }
        if (b.shouldEncodeElementDefault(descriptor, 10) || value.widgetTypeAnalytic != null) {
            b.encodeNullableSerializableElement(descriptor, 10, String.serializer(), value.widgetTypeAnalytic)
        }
        if (b.shouldEncodeElementDefault(descriptor, 11) || value.widgetNameAnalytic != null) {
            b.encodeNullableSerializableElement(descriptor, 11, String.serializer(), value.widgetNameAnalytic)
        }
        if (b.shouldEncodeElementDefault(descriptor, 12) || value.avatarAnalytic != null) {
            b.encodeNullableSerializableElement(descriptor, 12, String.serializer(), value.avatarAnalytic)
        }
        b.endStructure(descriptor)
    }

    /**
     * Returns an empty array, so no type-argument serializers are reported.
     */
    public override fun typeParametersSerializers() : Array<KSerializer<*>> {
        return emptyArray()
    }
}

/*
 * kotlinx.serialization serializer for WidgetRequest, built around one descriptor created at class
 * load. deserialize collects url and urlLite in any order and records which appeared in a bit
 * mask. WidgetRequest's mask constructor then rejects input missing either one. serialize wraps
 * WidgetRequest.write between beginStructure and endStructure.
 */
package org.koin.generated.DefaultKy;

public final class WidgetRequestSerializer implements kotlinx.serialization.internal.GeneratedSerializer {
    public static final WidgetRequestSerializer INSTANCE = new WidgetRequestSerializer();
    public static final kotlinx.serialization.internal.PluginGeneratedSerialDescriptor descriptor;

    static {
        kotlinx.serialization.internal.PluginGeneratedSerialDescriptor serialDescriptor = new kotlinx.serialization.internal.PluginGeneratedSerialDescriptor("sid.sdk.elk.data.models.requests.WidgetRequest", INSTANCE, 2);
        // Both elements are registered as not optional, so even urlLite must appear in the input,
        // though it may be null.
        serialDescriptor.addElement("url", false);
        serialDescriptor.addElement("urlLite", false);
        descriptor = serialDescriptor;
    }

    @Override
    public final Object deserialize(kotlinx.serialization.encoding.Decoder decoder) {
        decoder.getClass();
        kotlinx.serialization.internal.PluginGeneratedSerialDescriptor descriptor2 = descriptor;
        kotlinx.serialization.encoding.CompositeDecoder beginStructure = decoder.beginStructure(descriptor2);
        boolean decoding = true;
        // Bit 1 marks url and bit 2 marks urlLite. Input holding only url leaves seen at 1, which
        // makes the WidgetRequest constructor throw.
        int seen = 0;
        String urlLite = null;
        String url = null;
        while (decoding) {
            // -1 is CompositeDecoder.DECODE_DONE and ends the loop.
            int decodeElementIndex = beginStructure.decodeElementIndex(descriptor2);
            if (decodeElementIndex == -1) {
                decoding = false;
            } else if (decodeElementIndex == 0) {
                seen |= 1;
                url = beginStructure.decodeStringElement(descriptor2, 0);
            } else if (decodeElementIndex == 1) {
                urlLite = beginStructure.decodeNullableSerializableElement(descriptor2, 1, kotlinx.serialization.internal.StringSerializer.INSTANCE, urlLite);
                seen |= 2;
            } else {
                // An index outside 0 and 1 fails the whole decode.
                throw new kotlinx.serialization.UnknownFieldException(decodeElementIndex);
            }
        }
        // The structure is closed before the object is built, so the missing field check runs
        // last.
        beginStructure.endStructure(descriptor2);
        return new WidgetRequest(seen, url, urlLite);
    }

    @Override
    public final kotlinx.serialization.descriptors.SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(kotlinx.serialization.encoding.Encoder encoder, Object value) {
        WidgetRequest widgetRequest = (WidgetRequest) value;
        encoder.getClass();
        widgetRequest.getClass();
        kotlinx.serialization.internal.PluginGeneratedSerialDescriptor descriptor2 = descriptor;
        kotlinx.serialization.encoding.CompositeEncoder beginStructure = encoder.beginStructure(descriptor2);
        WidgetRequest.write(widgetRequest, beginStructure, descriptor2);
        beginStructure.endStructure(descriptor2);
    }

    @Override
    public final kotlinx.serialization.KSerializer[] childSerializers() {
        kotlinx.serialization.internal.StringSerializer stringSerializer = kotlinx.serialization.internal.StringSerializer.INSTANCE;
        // Entries follow element order: a plain string serializer for url and a nullable one for
        // urlLite.
        return new kotlinx.serialization.KSerializer[]{stringSerializer, kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(stringSerializer)};
    }

    @Override
    public final kotlinx.serialization.KSerializer[] typeParametersSerializers() {
        // WidgetRequest has no type parameters, so this is an empty array, newly made on each
        // call.
        return new kotlinx.serialization.KSerializer[0];
    }
}

/*
 * Serializer for OfferData built on kotlinx.serialization, with one shared instance and a
 * descriptor of three optional elements: commId, templateId and weight. deserialize and serialize
 * address these by index 0, 1 and 2. Decoding loops over the element indexes the format yields and
 * records each field it sees in a bit mask. It passes that mask with the values to the OfferData
 * constructor. Encoding writes each field by the same index.
 */
package org.koin.generated.DefaultKy;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.FloatSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;

public final class OfferDataSerializer implements GeneratedSerializer {
    public static final OfferDataSerializer INSTANCE;
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        OfferDataSerializer offerDataSerializer = new OfferDataSerializer();
        INSTANCE = offerDataSerializer;
        // The descriptor is filled right after INSTANCE is set because it takes the serializer
        // itself. The element order here fixes the indexes used below, and true marks each element
        // optional.
        PluginGeneratedSerialDescriptor serialDescriptorBuilder = new PluginGeneratedSerialDescriptor("sid.sdk.ui.models.root.OfferData", offerDataSerializer, 3);
        serialDescriptorBuilder.addElement("commId", true);
        serialDescriptorBuilder.addElement("templateId", true);
        serialDescriptorBuilder.addElement("weight", true);
        descriptor = serialDescriptorBuilder;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // Array positions must match the descriptor indexes: two string serializers, then a float
        // serializer, each wrapped by the same helper.
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        return new KSerializer[]{com.bumptech.glide.e_2.Z(stringSerializer), com.bumptech.glide.e_2.Z(stringSerializer), com.bumptech.glide.e_2.Z(FloatSerializer.INSTANCE)};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        decoder.getClass();
        PluginGeneratedSerialDescriptor serialDescriptorBuilder = descriptor;
        CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptorBuilder);
        String commId = null;
        String templateId = null;
        Float weight = null;
        // Bit 1 marks commId, 2 marks templateId and 4 marks weight. A payload with only
        // templateId yields mask 2, and the other two values stay null.
        int seenMask = 0;
        boolean reading = true;
        while (reading) {
            int index = compositeDecoder.decodeElementIndex(serialDescriptorBuilder);
            // -1 is CompositeDecoder.DECODE_DONE, which ends the loop.
            if (index == -1) {
                reading = false;
            } else if (index == 0) {
                // The value decoded so far for this index is passed in as the previous value.
                commId = (String) compositeDecoder.decodeNullableSerializableElement(serialDescriptorBuilder, 0, StringSerializer.INSTANCE, commId);
                seenMask |= 1;
            } else if (index == 1) {
                templateId = (String) compositeDecoder.decodeNullableSerializableElement(serialDescriptorBuilder, 1, StringSerializer.INSTANCE, templateId);
                seenMask |= 2;
            } else {
                // Any index outside 0 to 2 goes to ac.c_2.d, and the method returns null without
                // ending the structure.
                if (index != 2) {
                    ac.c_2.d(index);
                    return null;
                }
                weight = (Float) compositeDecoder.decodeNullableSerializableElement(serialDescriptorBuilder, 2, FloatSerializer.INSTANCE, weight);
                seenMask |= 4;
            }
        }
        // endStructure runs only after DECODE_DONE, so the decoder has seen the whole structure
        // before the object is built.
        compositeDecoder.endStructure(serialDescriptorBuilder);
        return new OfferData(seenMask, commId, templateId, weight);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        OfferData offerData = (OfferData) obj;
        encoder.getClass();
        offerData.getClass();
        PluginGeneratedSerialDescriptor serialDescriptorBuilder = descriptor;
        CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptorBuilder);
        // A field is written when the encoder's j check on the descriptor passes or the value is
        // non-null. Otherwise a null field is left out, which the optional flags allow when
        // reading.
        if (compositeEncoder.j(serialDescriptorBuilder) || offerData.commId != null) {
            compositeEncoder.encodeNullableSerializableElement(serialDescriptorBuilder, 0, StringSerializer.INSTANCE, offerData.commId);
        }
        if (compositeEncoder.j(serialDescriptorBuilder) || offerData.templateId != null) {
            compositeEncoder.encodeNullableSerializableElement(serialDescriptorBuilder, 1, StringSerializer.INSTANCE, offerData.templateId);
        }
        if (compositeEncoder.j(serialDescriptorBuilder) || offerData.weight != null) {
            compositeEncoder.encodeNullableSerializableElement(serialDescriptorBuilder, 2, FloatSerializer.INSTANCE, offerData.weight);
        }
        compositeEncoder.endStructure(serialDescriptorBuilder);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }
}

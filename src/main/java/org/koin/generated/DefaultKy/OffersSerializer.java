/*
 * Serializes and deserializes the offers model, whose single optional element "offers" is a
 * nullable list. The element serializer comes from Offers.childSerializers[0] and is used for the
 * child list, for decoding and for encoding. Decoding records in a bitmask whether the element was
 * read and passes that bitmask with the list to the Offers constructor. Encoding writes the list
 * unless it is null and the encoder skips defaults.
 */
package org.koin.generated.DefaultKy;

import java.util.List;

import descriptors.SerialDescriptor;
import encoding.CompositeDecoder;
import encoding.CompositeEncoder;
import encoding.Decoder;
import encoding.Encoder;
import errors.FieldErrors;
import internal.GeneratedSerializer;
import internal.GeneratedSerializers;
import internal.PluginGeneratedSerialDescriptor;
import serialization.KSerializer;

public final class OffersSerializer implements GeneratedSerializer {
    public static final OffersSerializer INSTANCE = new OffersSerializer();
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        // The element count of 1 matches the single addElement call.
        PluginGeneratedSerialDescriptor serialDesc = new PluginGeneratedSerialDescriptor("sid.sdk.ui.models.root.Offers", INSTANCE, 1);
        serialDesc.addElement("offers", true);
        descriptor = serialDesc;
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public KSerializer[] typeParametersSerializers() {
        return GeneratedSerializers.EMPTY;
    }

    @Override
    public KSerializer[] childSerializers() {
        return new KSerializer[] { com.bumptech.glide.e_2.Z(Offers.childSerializers[0]) };
    }
    
    @Override
    public Object deserialize(Decoder decoder) {
        PluginGeneratedSerialDescriptor serialDesc = descriptor;
        CompositeDecoder input = decoder.beginStructure(serialDesc);
        boolean isRead = true;

        int elem = 0;
        // This becomes 1 when "offers" is read and stays 0 otherwise, for example for an empty
        // object.
        int pos = 0;
        List list = null;
        
        while (isRead) {
            elem = input.decodeElementIndex(serialDesc);
            // -1 marks the end of the elements.
            if (elem == -1) {
                isRead = false;
            } else if (elem == 0) {
                pos |= 1;
                list = (List)input.decodeNullableSerializableElement(serialDesc, 0, Offers.childSerializers[0], list);
            } else {
                // Any index other than 0 is reported as an unknown field.
                FieldErrors.throwUnknownField(elem);
                return null;
            }
        }
        
        input.endStructure(serialDesc);
        return new Offers(pos, list);
    }
    
    @Override
    public void serialize(Encoder encoder, Object value) {
        Offers data = (Offers) value;
        
        PluginGeneratedSerialDescriptor serialDesc = descriptor;
        CompositeEncoder output = encoder.beginStructure(serialDesc);
        
        // A null list is written only when the encoder asks for defaults, while a non-null list is
        // always written.
        if (output.shouldEncodeElementDefault(serialDesc) || data.offers != null) {
            output.encodeNullableSerializableElement(serialDesc, 0, Offers.childSerializers[0], data.offers);
        }
        
        output.endStructure(serialDesc);
    }
}

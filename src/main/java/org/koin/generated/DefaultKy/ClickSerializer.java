/*
 * Serializes and deserializes the click model, which has six nullable, optional elements: three
 * URL strings, a callback string, an SSO model and an adaptive flag. The static block builds one
 * shared descriptor, and every method hands that same descriptor to the encoder or decoder.
 * childSerializers lists the element serializers in the descriptor's index order. Decoding loops
 * over element indices until the end marker, collecting the values and a presence bitmask for the
 * ClickData constructor. Encoding opens a structure, lets ClickData.write emit the fields, then
 * closes it.
 */
package org.koin.generated.DefaultKy;

import descriptors.SerialDescriptor;
import encoding.CompositeDecoder;
import encoding.CompositeEncoder;
import encoding.Decoder;
import encoding.Encoder;
import errors.FieldErrors;
import internal.BooleanSerializer;
import internal.GeneratedSerializer;
import internal.GeneratedSerializers;
import internal.PluginGeneratedSerialDescriptor;
import internal.StringSerializer;
import serialization.KSerializer;

public final class ClickSerializer implements GeneratedSerializer {
    public static final ClickSerializer INSTANCE = new ClickSerializer();
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        // The count of six must match the number of addElement calls below, and the order of those
        // calls fixes the element numbers used in deserialize.
        PluginGeneratedSerialDescriptor serialDesc = new PluginGeneratedSerialDescriptor("sid.sdk.ui.models.root.Click", INSTANCE, 6);
        // The true flag marks each element optional, so input that lacks any of them still
        // decodes.
        serialDesc.addElement("browserUrl", true);
        serialDesc.addElement("deeplinkUrl", true);
        serialDesc.addElement("nativeUrl", true);
        serialDesc.addElement("callback", true);
        serialDesc.addElement("sso", true);
        serialDesc.addElement("isAdaptive", true);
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
        StringSerializer string = StringSerializer.INSTANCE;
        // The order mirrors the descriptor indices: 0 to 3 use the string serializer, 4 the SSO
        // model serializer and 5 the boolean serializer.
        return new KSerializer[] { com.bumptech.glide.e_2.Z(string), com.bumptech.glide.e_2.Z(string), com.bumptech.glide.e_2.Z(string),
                com.bumptech.glide.e_2.Z(string), com.bumptech.glide.e_2.Z(SSOModelSerializer.INSTANCE), com.bumptech.glide.e_2.Z(BooleanSerializer.INSTANCE) };
    }
    
    @Override
    public Object deserialize(Decoder decoder) {
        PluginGeneratedSerialDescriptor serialDesc = descriptor;
        CompositeDecoder input = decoder.beginStructure(serialDesc);
        boolean isRead = true;

        int elem = 0;
        // Bit n is set when element n is read; for example, input holding only browserUrl and sso
        // gives 1 | 16 = 17.
        int pos = 0;
        // Any element absent from the input stays null.
        String browserUrl = null;
        String deeplinkUrl = null;
        String nativeUrl = null;
        String callback = null;
        SSOModel sso = null;
        Boolean isAdaptive = null;
        StringSerializer string = StringSerializer.INSTANCE;
        
        while (isRead) {
            // The decoder returns -1 once no elements remain, which ends the loop.
            elem = input.decodeElementIndex(serialDesc);
            if (elem == -1) {
                isRead = false;
            } else if (elem == 0) {
                pos |= 1;
                // The current value is passed as the previous value, so a repeated key is decoded
                // against what was read before.
                browserUrl = (String)input.decodeNullableSerializableElement(serialDesc, 0, string, browserUrl);
            } else if (elem == 1) {
                pos |= 2;
                deeplinkUrl = (String)input.decodeNullableSerializableElement(serialDesc, 1, string, deeplinkUrl);
            } else if (elem == 2) {
                pos |= 4;
                nativeUrl = (String)input.decodeNullableSerializableElement(serialDesc, 2, string, nativeUrl);
            } else if (elem == 3) {
                pos |= 8;
                callback = (String)input.decodeNullableSerializableElement(serialDesc, 3, string, callback);
            } else if (elem == 4) {
                pos |= 16;
                sso = (SSOModel)input.decodeNullableSerializableElement(serialDesc, 4, SSOModelSerializer.INSTANCE, sso);
            } else if (elem == 5) {
                pos |= 32;
                isAdaptive = (Boolean)input.decodeNullableSerializableElement(serialDesc, 5, BooleanSerializer.INSTANCE, isAdaptive);
            } else {
                // Any index outside 0 to 5 is reported through throwUnknownField.
                FieldErrors.throwUnknownField(elem);
                return null;
            }
        }
        
        // This runs only after the loop, so the decoder sees the structure closed once every
        // element has been consumed.
        input.endStructure(serialDesc);
        // The bitmask is passed ahead of the six decoded values.
        return new ClickData(pos, browserUrl, deeplinkUrl, nativeUrl, callback, sso, isAdaptive);
    }
    
    @Override
    public void serialize(Encoder encoder, Object value) {
        ClickData data = (ClickData) value;
        
        PluginGeneratedSerialDescriptor serialDesc = descriptor;
        CompositeEncoder output = encoder.beginStructure(serialDesc);
        
        // ClickData.write does the element writing, and it must run between beginStructure and
        // endStructure on the same output.
        ClickData.write(data, output, serialDesc);
        
        output.endStructure(serialDesc);
    }
}

/*
 * Converts SIDTexts to and from an encoded form with three fields, titleError, descriptionError
 * and buttonError, each read through fn.e1_2.a. The static descriptor lists these fields as
 * indexes 0 to 2, and childSerializers, deserialize and serialize all depend on that order.
 * Decoding records in a bit mask which fields appeared and hands the mask to the SIDTexts
 * constructor. Encoding hands field writing to SIDTexts.write$Self.
 */
package org.koin.generated.DefaultKy;

import app.crash.ThrowHelper;
import sid.sdk.global.models.SIDTexts;

public final class ColorTextsSerializer implements fn.a0_2 {
    public static final fn.t0_2 descriptor;
    public static final ColorTextsSerializer INSTANCE = new ColorTextsSerializer();

    static {
        // The third argument, 3, equals the number of b calls that follow; a new field needs this
        // count raised, a new b call and a new case in deserialize.
        fn.t0_2 classDesc = new fn.t0_2("sid.sdk.global.models.SIDTexts", ColorTextsSerializer.INSTANCE, 3);
        classDesc.b("titleError", true);
        classDesc.b("descriptionError", true);
        classDesc.b("buttonError", true);
        descriptor = classDesc;
    }

    @Override
    public final bn.a_2[] childSerializers() {
        fn.e1_2 stringSerializer = fn.e1_2.a;
        return new bn.a_2[]{com.bumptech.glide.e_2.Z(stringSerializer), com.bumptech.glide.e_2.Z(stringSerializer), com.bumptech.glide.e_2.Z(stringSerializer)};
    }

    @Override
    public final Object deserialize(en.c_2 decoder) {
        decoder.getClass();
        fn.t0_2 serialDescriptor = ColorTextsSerializer.descriptor;
        en.a_2 compositeDecoder = decoder.a(serialDescriptor);
        String titleError = null;
        String descriptionError = null;
        String buttonError = null;
        // Bits 0, 1 and 2 mark titleError, descriptionError and buttonError. For example, input
        // holding only titleError and buttonError gives 1 | 4 = 5, and descriptionError stays
        // null.
        int mask = 0;
        int decoding = 1;
        while (decoding != 0) {
            int index = compositeDecoder.d(serialDescriptor);
            switch (index) {
                case -1: {
                    decoding = 0;
                    break;
                }
                case 0: {
                    titleError = (String) compositeDecoder.i(serialDescriptor, 0, fn.e1_2.a, titleError);
                    mask |= 1;
                    break;
                }
                case 1: {
                    descriptionError = (String) compositeDecoder.i(serialDescriptor, 1, fn.e1_2.a, descriptionError);
                    mask |= 2;
                    break;
                }
                case 2: {
                    buttonError = (String) compositeDecoder.i(serialDescriptor, 2, fn.e1_2.a, buttonError);
                    mask |= 4;
                    break;
                }
                default: {
                    ThrowHelper.throwUnknownField(index);
                    return null;
                }
            }
        }
        // c closes the composite decoder that a opened, and it runs only after index -1 ends the
        // loop; the unknown-field path returns without reaching it.
        compositeDecoder.c(serialDescriptor);
        return new SIDTexts(mask, titleError, descriptionError, buttonError, null);
    }

    @Override
    public final dn.e_2 getDescriptor() {
        return ColorTextsSerializer.descriptor;
    }

    @Override
    public final void serialize(en.d_2 encoder, Object value) {
        SIDTexts texts = (SIDTexts) value;
        encoder.getClass();
        // A null encoder or value throws NullPointerException here, before a is called on the
        // encoder.
        texts.getClass();
        fn.t0_2 serialDescriptor = ColorTextsSerializer.descriptor;
        en.b_2 compositeEncoder = encoder.a(serialDescriptor);
        SIDTexts.write$Self(texts, compositeEncoder, serialDescriptor);
        compositeEncoder.c(serialDescriptor);
    }

    @Override
    public final bn.a_2[] typeParametersSerializers() {
        return fn.r0_2.b;
    }
}

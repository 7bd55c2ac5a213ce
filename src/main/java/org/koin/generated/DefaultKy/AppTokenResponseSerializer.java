/*
 * Converts AppTokenResponse objects to and from an encoded form with two elements, success and
 * data. The static initializer builds the descriptor once, and both deserialize and serialize use
 * it. childSerializers lists one wrapped serializer per element, in the same index order. Reading
 * walks element indices until it gets -1 and records which elements it saw in a bit mask, which it
 * passes to the AppTokenResponse constructor. Writing is handed to AppTokenResponse.writeSelf.
 */
package org.koin.generated.DefaultKy;

public final class AppTokenResponseSerializer implements fn.a0_2 {
    public static final AppTokenResponseSerializer INSTANCE = new AppTokenResponseSerializer();
    public static final fn.t0_2 descriptor;

    static {
        // The 2 is the element count; the names added below take indices 0 and 1 in call order,
        // and deserialize relies on that order.
        fn.t0_2 serialDescriptor = new fn.t0_2("sid.sdk.app_token.domain.models.network.AppTokenResponse", INSTANCE, 2);
        serialDescriptor.b("success", true);
        serialDescriptor.b("data", true);
        descriptor = serialDescriptor;
    }

    @Override
    public final bn.a_2[] childSerializers() {
        return new bn.a_2[]{com.bumptech.glide.e_2.Z(fn.g_2.a),
                com.bumptech.glide.e_2.Z(AppTokenDataSerializer.INSTANCE)};
    }

    @Override
    public final Object deserialize(en.c_2 decoder) {
        decoder.getClass();
        fn.t0_2 serialDescriptor = AppTokenResponseSerializer.descriptor;
        en.a_2 composite = decoder.a(serialDescriptor);
        Boolean success = null;
        int reading = 1;
        // Bit 1 marks that success was read and bit 2 marks that data was read; for input holding
        // only data the mask ends as 2.
        int mask = 0;
        AppTokenData2 data = null;
        while (reading != 0) {
            int index = composite.d(serialDescriptor);
            if (index != -1) {
                if (index != 0) {
                    if (index == 1) {
                        data = (AppTokenData2) composite.i(serialDescriptor, 1, AppTokenDataSerializer.INSTANCE, data);
                        mask |= 2;
                        continue;
                    }
                    ac.c_2.d(index);
                    return null;
                }
                success = (Boolean) composite.i(serialDescriptor, 0, fn.g_2.a, success);
                mask |= 1;
                continue;
            }
            reading = 0;
        }
        composite.c(serialDescriptor);
        return new AppTokenResponse(mask, success, data);
    }

    @Override
    public final dn.e_2 getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(en.d_2 encoder, Object value) {
        AppTokenResponse response = (AppTokenResponse) value;
        encoder.getClass();
        response.getClass();
        fn.t0_2 serialDescriptor = AppTokenResponseSerializer.descriptor;
        en.b_2 composite = encoder.a(serialDescriptor);
        // writeSelf runs between encoder.a and composite.c, so every element write falls inside
        // the opened composite.
        AppTokenResponse.writeSelf(response, composite, serialDescriptor);
        composite.c(serialDescriptor);
    }

    @Override
    public final bn.a_2[] typeParametersSerializers() {
        return fn.r0_2.b;
    }
}

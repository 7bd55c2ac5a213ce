package org.koin.generated.DefaultKy;

public final class WidgetRequestSerializer implements fn.a0_2 {
    public static final WidgetRequestSerializer INSTANCE = new WidgetRequestSerializer();
    public static final fn.t0_2 descriptor;

    static {
        // Element indices follow the order added: url is 0, urlLite is 1. WidgetRequest rejects
        // input unless both were seen.
        fn.t0_2 serialDescriptor = new fn.t0_2("sid.sdk.elk.data.models.requests.WidgetRequest", INSTANCE, 2);
        serialDescriptor.b("url", false);
        serialDescriptor.b("urlLite", false);
        descriptor = serialDescriptor;
    }

    @Override
    public final Object deserialize(en.c_2 decoder) {
        decoder.getClass();
        fn.t0_2 descriptor2 = descriptor;
        en.a_2 beginStructure = decoder.a(descriptor2);
        boolean decoding = true;
        // Bit 1 records url and bit 2 records urlLite. For example, seen 1 means urlLite never
        // appeared, and the WidgetRequest constructor then fails.
        int seen = 0;
        String urlLite = null;
        String url = null;
        while (decoding) {
            int decodeElementIndex = beginStructure.d(descriptor2);
            // An index of -1 ends the structure.
            if (decodeElementIndex == -1) {
                decoding = false;
            } else if (decodeElementIndex == 0) {
                seen |= 1;
                url = beginStructure.o(descriptor2, 0);
            } else if (decodeElementIndex == 1) {
                urlLite = (String) beginStructure.i(descriptor2, 1, fn.e1_2.a, urlLite);
                seen |= 2;
            } else {
                // Any index outside 0..1 leaves through this branch and never builds a
                // WidgetRequest.
                ac.c_2.d(decodeElementIndex);
                return null;
            }
        }
        beginStructure.c(descriptor2);
        return new WidgetRequest(seen, url, urlLite);
    }

    @Override
    public final dn.e_2 getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(en.d_2 encoder, Object value) {
        WidgetRequest widgetRequest = (WidgetRequest) value;
        encoder.getClass();
        widgetRequest.getClass();
        fn.t0_2 descriptor2 = descriptor;
        en.b_2 beginStructure = encoder.a(descriptor2);
        WidgetRequest.write(widgetRequest, beginStructure, descriptor2);
        beginStructure.c(descriptor2);
    }

    /**
     * The order must match the descriptor indices: url first, then urlLite.
     */
    @Override
    public final bn.a_2[] childSerializers() {
        fn.e1_2 stringSerializer = fn.e1_2.a;
        return new bn.a_2[]{stringSerializer, com.bumptech.glide.e_2.Z(stringSerializer)};
    }

    @Override
    public final bn.a_2[] typeParametersSerializers() {
        return fn.r0_2.b;
    }
}

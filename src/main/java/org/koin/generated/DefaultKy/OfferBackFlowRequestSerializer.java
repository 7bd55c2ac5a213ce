/*
 * Serializes OfferBackFlowRequest as a structure with two string elements: commId at index 0 and
 * rType at index 1. The static block names both elements on the descriptor, each with false as the
 * second b() argument, and childSerializers supplies fn.e1_2.a for both. deserialize reads
 * elements by index until -1, then builds the request from a seen-element mask. serialize
 * delegates the field writes to OfferBackFlowRequest.write.
 */
package org.koin.generated.DefaultKy;

public final class OfferBackFlowRequestSerializer implements fn.a0_2 {
    public static final fn.t0_2 descriptor;
    /**
     * This must stay above the static block, which passes INSTANCE to the descriptor. Declared
     * below it, the block would see null.
     */
    public static final OfferBackFlowRequestSerializer INSTANCE = new OfferBackFlowRequestSerializer();

    static {
        fn.t0_2 pluginGeneratedSerialDescriptor = new fn.t0_2("sid.sdk.elk.data.models.requests.OfferBackFlowRequest", INSTANCE, 2);
        pluginGeneratedSerialDescriptor.b("commId", false);
        pluginGeneratedSerialDescriptor.b("rType", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final bn.a_2[] childSerializers() {
        bn.a_2 stringSerializer = fn.e1_2.a;
        return new bn.a_2[]{stringSerializer, stringSerializer};
    }

    @Override
    public final Object deserialize(en.c_2 decoder) {
        decoder.getClass();
        fn.t0_2 pluginGeneratedSerialDescriptor = descriptor;
        en.a_2 structureDecoder = decoder.a(pluginGeneratedSerialDescriptor);
        String commId = null;
        boolean decoding = true;
        // bit mask of the elements that were read
        int seenMask = 0;
        String rType = null;
        while (decoding) {
            int index = structureDecoder.d(pluginGeneratedSerialDescriptor);
            // An index of -1 ends the loop normally.
            if (index == -1) {
                decoding = false;
            } else if (index == 0) {
                commId = structureDecoder.o(pluginGeneratedSerialDescriptor, 0);
                // Reading both elements gives seenMask 1|2=3, and reading only rType gives 2. The
                // mask goes to the OfferBackFlowRequest constructor with the two strings, either
                // of which may still be null.
                seenMask |= 1;
            } else if (index != 1) {
                // Any index other than -1, 0 or 1 is passed to ac.c_2.d, and the method returns
                // null without calling c().
                ac.c_2.d(index);
                return null;
            } else {
                rType = structureDecoder.o(pluginGeneratedSerialDescriptor, 1);
                seenMask |= 2;
            }
        }
        // Called only after the loop ends normally, closing the structure opened by a() above.
        structureDecoder.c(pluginGeneratedSerialDescriptor);
        return new OfferBackFlowRequest(seenMask, commId, rType);
    }

    @Override
    public final dn.e_2 getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(en.d_2 encoder, Object obj) {
        OfferBackFlowRequest offerBackFlowRequest = (OfferBackFlowRequest) obj;
        encoder.getClass();
        offerBackFlowRequest.getClass();
        fn.t0_2 pluginGeneratedSerialDescriptor = descriptor;
        // a() opens the structure, write fills it, and c() closes it, in that order.
        en.b_2 structureEncoder = encoder.a(pluginGeneratedSerialDescriptor);
        OfferBackFlowRequest.write(offerBackFlowRequest, structureEncoder, pluginGeneratedSerialDescriptor);
        structureEncoder.c(pluginGeneratedSerialDescriptor);
    }

    @Override
    public final bn.a_2[] typeParametersSerializers() {
        return fn.r0_2.b;
    }
}
